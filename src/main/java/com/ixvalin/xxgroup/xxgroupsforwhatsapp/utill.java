/*
 * Wraps the private preferences file "appdata" with typed put and get pairs, each committing
 * synchronously. Every pair writes whatever key the caller passes into the same file, so two pairs
 * given the same key overwrite each other. The pairs differ only in the value type and the default
 * on a missing key: ints give 0, Start and Day give "0", First gives "first", Copy gives "a", and
 * the string sets give null.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class utill {

	SharedPreferences pref;

	// Constructor
	public utill(Context ctx) {
		// Opened once per instance; all methods of the instance share this handle.
		this.pref = ctx.getSharedPreferences("appdata", Context.MODE_PRIVATE);
	}

	public void addPage(int page, String pg) {
		SharedPreferences.Editor edit = pref.edit();
		// Arguments are value first, key second, unlike addCredit.
		edit.putInt(pg, page);
		edit.commit();
	}

	public int getPage(String pg) {
		return pref.getInt(pg, 0);
	}

	public void addCredit(String key, int page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(key, page);
		edit.commit();
	}

	public int getCredit(String key) {
		return pref.getInt(key, 0);
	}



	public void addStart(String key, String page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, page);
		edit.commit();
	}

	public String getStart(String key) {
		return pref.getString(key, "0");
	}

	public void addDay(String key, String page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, page);
		edit.commit();
	}

	public String getDay(String key) {
		return pref.getString(key, "0");
	}



	public void addFirst(String key, String page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, page);
		edit.commit();
	}

	public String getFirst(String key) {
		// Returns "first" until something is stored under the key.
		return pref.getString(key, "first");
	}


	public void addCopy(String key, String page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(key, page);
		edit.commit();
	}

	public String getCopy(String key) {
		return pref.getString(key, "a");
	}


	public void setAds1(String key, Set<String> page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putStringSet(key, page);
		edit.commit();
	}

	public Set<String>  getAds1(String key) {
		// Null rather than an empty set when the key is absent, so callers must check before
		// iterating.
		return pref.getStringSet(key,null);
	}

	/**
	 * Identical to setAds1; the key alone decides where the set lands.
	 */
	public void setAds2(String key, Set<String> page) {
		SharedPreferences.Editor edit = pref.edit();
		edit.putStringSet(key, page);
		edit.commit();
	}

	public Set<String>  getAds2(String key) {
		return pref.getStringSet(key,null);
	}


}

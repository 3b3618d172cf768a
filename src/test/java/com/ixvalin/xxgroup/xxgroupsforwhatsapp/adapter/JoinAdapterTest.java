/*
 * Binds JoinAdapter to a RecyclerView hosted in a real MainActivity, so rows are inflated with an
 * activity context. It checks that three models give three fragment_group_item rows and that each
 * txtAboutIndiaName stays empty, because JoinGroupModel carries no data to bind.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvalin.xxgroup.xxgroupsforwhatsapp.MainActivity;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.R;
import com.ixvalin.xxgroup.xxgroupsforwhatsapp.model.JoinGroupModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Job 10: one fragment_group_item row per model, bound with no content. */
@RunWith(RobolectricTestRunner.class)
public class JoinAdapterTest {

    @Test
    public void oneEmptyRowPerModel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<JoinGroupModel> models = new ArrayList<JoinGroupModel>();
        for (int i = 0; i < 3; i++)
            models.add(new JoinGroupModel());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JoinAdapter(activity, models));
        // Making the list the content view attaches it to the window, so it can be measured and
        // laid out.
        activity.setContentView(list);
        // Idling runs the pending layout pass; before it, the list would have no children to
        // count.
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.txtAboutIndiaName);
            // The adapter sets no text, so each row keeps the empty text its layout inflates with.
            assertEquals("", row.getText().toString());
        }
    }
}

package com.ixvalin.xxgroup.xxgroupsforwhatsapp.model;

/**
 * One JoinAdapter row; the adapter reads nothing from it.
 */
public class JoinGroupModel {
}

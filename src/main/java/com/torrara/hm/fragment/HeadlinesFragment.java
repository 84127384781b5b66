/*
 * Empty fragment; all of its behaviour comes from CommonFragment's helpers.
 */
package com.torrara.hm.fragment;

public class HeadlinesFragment extends CommonFragment {
}

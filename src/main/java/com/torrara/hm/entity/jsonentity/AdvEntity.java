/*
 * Mirrors the obj.list nesting of the ad response. Both levels are created eagerly, so
 * getObj().getList().add never meets a null.
 */
package com.torrara.hm.entity.jsonentity;

import java.util.ArrayList;
import java.util.List;

public class AdvEntity {
	private Obj obj = new Obj();

	public Obj getObj() {
		return obj;
	}

	public static class Obj {
		private List<AdvItem> list = new ArrayList<AdvItem>();

		public List<AdvItem> getList() {
			return list;
		}
	}
}

/*
 * Turns the ad list JSON response into an AdvEntity holding one AdvItem per list entry.
 * getInstance creates one shared instance lazily without synchronization.
 */
package com.torrara.hm.controller;

import android.content.Context;

import com.torrara.hm.entity.jsonentity.AdvEntity;
import com.torrara.hm.entity.jsonentity.AdvItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class JsonController {
	private static JsonController instance = null;

	public static JsonController getInstance() {
		if (instance == null) {
			instance = new JsonController();
		}
		return instance;
	}

	/**
	 * 解析广告：成功时返回 AdvEntity，否则返回空列表
	 */
	public Object getAdvInfo(Context context, String json) {
		// The return type is Object because the two outcomes have different types, so callers must
		// test with instanceof before casting.
		try {
			JSONObject resultJson = new JSONObject(json);
			// optBoolean gives false when "success" is missing or not a boolean, so such a
			// response returns the empty list instead of throwing.
			if (resultJson.optBoolean("success")) {
				// These getters throw JSONException when obj or list is missing; the catch below
				// handles that, and the method again returns the empty list.
				JSONArray array = resultJson.getJSONObject("obj").getJSONArray("list");
				AdvEntity advEntity = new AdvEntity();
				for (int i = 0; i < array.length(); i++) {
					JSONObject itemJson = array.getJSONObject(i);
					AdvItem item = new AdvItem();
					// optString gives "" for an absent key, so an item never holds a null image or
					// link.
					item.setImage(itemJson.optString("image"));
					item.setLinkaddr(itemJson.optString("linkaddr"));
					advEntity.getObj().getList().add(item);
				}
				return advEntity;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ArrayList<AdvItem>();
	}
}

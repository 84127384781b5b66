/*
 * Plain holder for one ad's image and link address exactly as read from the ad JSON.
 */
package com.torrara.hm.entity.jsonentity;

public class AdvItem {
	private String image;
	private String linkaddr;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLinkaddr() {
		return linkaddr;
	}

	public void setLinkaddr(String linkaddr) {
		this.linkaddr = linkaddr;
	}
}

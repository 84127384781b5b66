/*
 * Plain holder for one comment: its text, its time kept as an unparsed string, and the commenter's
 * name. Each field stays null until it is set.
 */
package com.torrara.hm.entity.jsonentity;

public class CommentInfo {
	private String content;
	private String ctime;
	private String name;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

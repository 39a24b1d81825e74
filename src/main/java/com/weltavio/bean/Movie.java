/*
 * Holds one movie's text fields, each defaulting to an empty string, with equality and hashing
 * based only on title and content, so url and the other fields never affect duplicate checks.
 */
package com.weltavio.bean;

public class Movie {
	public String title = "";
	public String url = "";
	public String time = "";
	public String leibie = "";
	public String guojia = "";
	public String daoyan = "";
	public String zhuyan = "";
	public String qingxidu = "";
	public String picLink = "";
	public String content = "";

	public String getTitle() {
		return title;
	}

	/**
	 * Keeps only the span from the first 《 through the first 》, e.g. abc《X》def becomes 《X》; a
	 * title without both marks is stored whole. The argument must not be null.
	 */
	public void setTitle(String title) {
		if (title.contains("《") && title.contains("》")) {
			this.title = title.substring(title.indexOf("《"),
					title.indexOf("》") + 1);
		} else
			this.title = title;
	}

	/**
	 * Uses the same two fields as equals so equal movies hash alike; a null field counts as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Movie other = (Movie) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Movie [title=" + title + ", url=" + url + ", time=" + time
				+ ", leibie=" + leibie + ", guojia=" + guojia + ", daoyan="
				+ daoyan + ", zhuyan=" + zhuyan + ", qingxidu=" + qingxidu
				+ ", picLink=" + picLink + ", content=" + content + "]";
	}

}

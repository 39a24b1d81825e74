/*
 * Scrapes a fixed movie site with Jsoup. extractLinks reads the home page and collects detail-page
 * links, then createMovies fetches each page and cuts field values out of its HTML text between
 * fixed label strings. Both link lists are fields, so they keep growing across calls on the same
 * instance. Each field parser returns an empty string when a marker is missing, because indexOf
 * gives -1 and substring throws into the catch.
 */
package com.weltavio.movies;

import android.util.Log;

import com.weltavio.MGApp;
import com.weltavio.bean.Movie;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DygodMovieProvider extends AbstractMovieProvider {

	private ArrayList<Element> mLinkList = new ArrayList<Element>();
	private ArrayList<String> mLinkStringList = new ArrayList<String>();

	@Override
	public ArrayList<String> extractLinks() {
		Document doc;
		try {
			// Any failure, network or parsing, lands in the catch below, and the listener still
			// receives whatever links were gathered before it.
			doc = Jsoup.connect("http://www.dygod.com").get();
			Elements links = doc.select("a[href]");
			for (Element link : links) {
				// An anchor qualifies by both its absolute href path and its text; the element
				// right after it is kept, not the anchor itself.
				if (link.attr("abs:href").contains("/html/gndy/dyzz/")
						&& link.text().contains("最新电影下载")) {
					mLinkList.add(link.nextElementSibling());
				}
			}
			for (Element link : mLinkList) {
				String strLink = link.attr("abs:href");
				// Links already in the app's lastLinks are dropped; the rest are prepended, so
				// they come out in reverse page order.
				if (!MGApp.getInstance().lastLinks.contains(strLink)) {
					mLinkStringList.add(0, strLink);
				} else {
					Log.d("CHJ", "old link");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mOnLinksCreatedListener != null) {
			mOnLinksCreatedListener.onLinksCreated(mLinkStringList);
		}
		return mLinkStringList;
	}

	public Movie createMovie(String link) {

		// Stays null if the fetch fails, and createMovies still adds that null to its list.
		Movie m = null;
		try {
			Document doc = Jsoup.connect(link).get();
			// The parsers search the serialized HTML text, not the parsed element tree.
			String content = doc.toString();
			m = new Movie();
			m.title = getTitle(doc.title());
			m.url = getURL(content);
			m.daoyan = getDaoYan(content);
			m.zhuyan = getZhuYan(content);
			m.time = getTime(content);
			m.leibie = getLeibie(content);
			m.guojia = getGuojia(content);
			m.qingxidu = getQingxidu(content);
			m.picLink = getPicLink(content);
			Log.d("CHJ", "m:" + m.toString());
			if (mOnOneMovieCreatedListener != null) {
				mOnOneMovieCreatedListener.onOneMovieCreated(m);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return m;
	}

	public ArrayList<Movie> createMovies(ArrayList<String> links) {
		ArrayList<Movie> list = new ArrayList<Movie>();

		for (String link : links) {
			Log.d("CHJ", "link:" + link);
			Movie m = createMovie(link);
			list.add(m);

		}
		return list;
	}

	private String getTitle(String title) {
		if (title.contains("《") && title.contains("》")) {
			return title.substring(title.indexOf("《"), title.indexOf("》") + 1);
		} else
			return title;
	}

	private String getURL(String content) {
		String url = "";
		try {
			url = content.substring(content.indexOf("ftp://"));
			url = url.substring(0, (url.indexOf("\">")));
		} catch (Exception e) {
			url = "";
		}

		return url;

	}

	private String getName(String content, String tip) {
		String name = content.substring(content.indexOf(tip));
		name = name.replaceAll("\"|'|(·\\[)", "");
		name = name.replaceAll("<.*>", "");
		name = name.substring(name.indexOf(">") + 1);
		if (name.indexOf("日期") > 0)
			name = name.substring(0, name.indexOf("日期"));
		return name.trim();
	}

	private String getPicLink(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("发布时间"));
			value = value.substring(value.indexOf("<img"));
			// Slices from the first http up to the alt marker; the slice still ends with the
			// closing quote and a space, which the next line's two-character cut and trim remove.
			value = value.substring(value.indexOf("http"), value.indexOf("alt=\"\" />"));
			value = value.substring(0, value.length() - 2).trim();
		} catch (Exception e) {
			e.printStackTrace();
			value = "";
		}

		return value;

	}

	private String getQingxidu(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("视频尺寸"));
			// Skips the four-character label, then stops at the next label; every parser below
			// follows this pattern, so each field depends on which label follows it on the page.
			value = value.substring(4, value.indexOf("文件大小"));
			// Strips the line-break-plus-symbol separator left between label lines.
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	private String getGuojia(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("国　　家"));
			value = value.substring(4, value.indexOf("类　　别"));
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	private String getLeibie(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("类　　别"));
			value = value.substring(4, value.indexOf("语　　言"));
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	private String getTime(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("年　　代"));
			value = value.substring(4, value.indexOf("国　　家"));
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	private String getDaoYan(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("导　　演"));
			value = value.substring(4, value.indexOf("主　　演"));
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

	private String getZhuYan(String content) {
		String value = "";
		try {
			value = content.substring(content.indexOf("主　　演"));
			value = value.substring(4, value.indexOf("简　　介"));
			value = value.replaceAll("<br />◎", "");
			value = value.trim();
		} catch (Exception e) {
			value = "";
		}

		return value;

	}

}

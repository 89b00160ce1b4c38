package com.cyvaza.j_libs.advert;

/**
 * One advert of a billboard: its picture url; type 3 adverts are not clickable.
 */
public class AdvertItem {
	public String url;
	public int type;
}

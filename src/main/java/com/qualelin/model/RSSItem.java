/*
 * Holder of six public String fields, all null until assigned.
 */
package com.qualelin.model;

public class RSSItem {
	public String title;
	public String link;
	public String description;
	public String date;
	public String contentencoded;
	public String guide;
}

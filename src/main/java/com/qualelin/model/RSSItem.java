package com.qualelin.model;

/**
 * Public mutable fields with no logic. Each field is null until assigned.
 */
public class RSSItem {
	public java.lang.String title;
	public java.lang.String link;
	public java.lang.String description;
	public java.lang.String date;
	public String contentencoded;
	public String guide;
}

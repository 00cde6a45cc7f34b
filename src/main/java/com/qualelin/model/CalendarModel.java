/*
 * Plain bean holding six String fields behind getters and setters. No setter validates, trims or
 * defaults its value, so each field stays null until its setter is called, and a getter returns
 * exactly what was last set.
 */
package com.qualelin.model;

public class CalendarModel {

	private String strTitel;
	private String strGuide;
	private String strPubDate;
	private String strDescription;
	private String strLink;
	private String strImage;

	/**
	 * The no-argument constructor leaves every field null; callers fill the bean one setter at a
	 * time.
	 */
	public CalendarModel() {
	}

	public String getStrImage() {
		return strImage;
	}

	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}

	public String getStrGuide() {

		return strGuide;
	}

	public void setStrGuide(String strGuide) {
		this.strGuide = strGuide;
	}

	public String getStrTitel() {
		return strTitel;
	}

	public void setStrTitel(String strTitel) {
		this.strTitel = strTitel;
	}

	public String getStrLink() {
		return strLink;
	}

	public void setStrLink(String strLink) {
		this.strLink = strLink;
	}

	public String getStrPubDate() {
		return strPubDate;
	}

	public void setStrPubDate(String strPubDate) {
		this.strPubDate = strPubDate;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}
}

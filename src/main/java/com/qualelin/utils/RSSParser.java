/*
 * Fills a list owned by the caller while a SAX parser walks an RSS feed. startElement opens an
 * item and empties the text buffer, characters collects text, and endElement copies the trimmed
 * text into a field of the open item chosen by tag name. When the item closes, endElement adds it
 * to the list.
 */
package com.qualelin.utils;

import com.qualelin.model.RSSItem;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for an RSS 2.0 feed: appends one RSSItem to the list for each item element. Elements
 * outside an item, such as the channel's own title, fill nothing.
 */
public class RSSParser extends DefaultHandler {

	private List<RSSItem> list;
	private RSSItem item;
	// Text can arrive in several characters() calls, so it is gathered until the element ends.
	private StringBuilder text = new StringBuilder();

	public RSSParser(List<RSSItem> list) {
		this.list = list;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("item")) {
			item = new RSSItem();
		}
		// The buffer is emptied at every start tag, so a leaf element's value is exactly its own
		// text. An element with children keeps only the text after its last child's start tag.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (item == null)
			return;
		String value = text.toString().trim();
		// Names are matched on qName, so content:encoded is found only when the feed uses that
		// exact prefix.
		if (qName.equals("item")) {
			list.add(item);
			// Resetting to null makes channel elements that follow the item fill nothing again.
			item = null;
		} else if (qName.equals("title"))
			item.title = value;
		else if (qName.equals("link"))
			item.link = value;
		else if (qName.equals("description"))
			item.description = value;
		else if (qName.equals("pubDate"))
			item.date = value;
		else if (qName.equals("content:encoded"))
			item.contentencoded = value;
		else if (qName.equals("guid"))
			item.guide = value;
	}
}

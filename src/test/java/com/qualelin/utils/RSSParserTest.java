/*
 * Runs RSSParser over one feed with the JDK's SAX parser. It checks that exactly one item is
 * filled, with entities decoded, CDATA kept as text and content:encoded matched by its prefix.
 */
package com.qualelin.utils;

import static org.junit.Assert.assertEquals;

import com.qualelin.model.RSSItem;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class RSSParserTest {

	@Test
	public void fillsOneItemPerItemElementOnly() throws Exception {
		// The channel's own title and link come before the item and must neither create nor fill
		// one.
		String feed = "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel>"
				+ "<title>Team News</title><link>http://www.milb.com/</link>"
				+ "<item><title>Rock &amp; Roll night</title><link>http://www.milb.com/news/1</link>"
				+ "<description>Music</description><pubDate>Thu, 05 Apr 2012 19:05:00 -0500</pubDate>"
				+ "<content:encoded><![CDATA[<p>Live band</p>]]></content:encoded><guid>news-1</guid></item>"
				+ "</channel></rss>";
		ArrayList<RSSItem> list = new ArrayList<RSSItem>();
		// The factory is not namespace-aware by default, so qName keeps the content: prefix that
		// the parser compares.
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		reader.setContentHandler(new RSSParser(list));

		reader.parse(new InputSource(new StringReader(feed)));

		assertEquals(1, list.size());
		RSSItem item = list.get(0);
		// &amp; arrives decoded, possibly split over several characters() calls that the buffer
		// joins.
		assertEquals("Rock & Roll night", item.title);
		assertEquals("http://www.milb.com/news/1", item.link);
		assertEquals("Music", item.description);
		assertEquals("Thu, 05 Apr 2012 19:05:00 -0500", item.date);
		// CDATA content is delivered as plain text, markup included.
		assertEquals("<p>Live band</p>", item.contentencoded);
		assertEquals("news-1", item.guide);
	}
}

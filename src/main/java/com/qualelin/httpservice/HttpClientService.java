package com.qualelin.httpservice;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.qualelin.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Wraps one shared DefaultHttpClient. Every request is a POST, and the response body is parsed as
 * one top-level JSON object.
 */
public class HttpClientService {

	/**
	 * private member to hold the logging tag
	 */
	private String LOG_TAG = HttpClientService.class.getSimpleName();

	/**
	 * private member to the web service end point
	 */
	private String WEBSERVER_URL = "http://service.example";

	/**
	 * There is one client per service instance, so the credentials set in the constructor apply to
	 * every request it sends to the web service's host.
	 */
	private DefaultHttpClient httpclient = new DefaultHttpClient();

	/**
	 * The AuthScope matches only the web service's host, on any port, so the credentials are never
	 * offered to another server that asks for them, such as a maps URL.
	 */
	public HttpClientService(Context context) {

		// add credentials
		httpclient.getCredentialsProvider().setCredentials(new AuthScope(Uri.parse(WEBSERVER_URL).getHost(), AuthScope.ANY_PORT), new UsernamePasswordCredentials("USERNAME", "PASSWORD"));

	}

	
	
	/**
	 * This methods is used to invoke a web service with specified request
	 * parameters and return a json type response
	 * 
	 * @param paramRequest
	 *            represents a request params to be submitted to server
	 * @return jsonResponse represents the output of a web service invoked
	 */
	public JSONObject executeServiceWithParams(String paramRequest) {

		// This stays null if the request throws, the entity has no stream, or parsing fails, so
		// callers must check for null.
		JSONObject jsonResponse = null;
		
		// create service url
		String aURL = WEBSERVER_URL + "?" + paramRequest.replace(" ", "%20");
		aURL=aURL.replace("\n", "?????");
		
		// Only spaces are escaped to %20, so paramRequest must already be URL-safe in every other
		// way.
		Log.d(LOG_TAG, "Service = " + aURL);
		System.out.println("--------------- URL ------" + aURL);
		// formulate request object
		HttpPost httppost = new HttpPost(aURL);

		// Any exception, including the unchecked InternalException from the parser, is logged and
		// swallowed here, and the method returns null.
		try {
			// execute request
			HttpResponse response = httpclient.execute(httppost);

			// obtain response stream from request
			InputStream aStream = response.getEntity().getContent();

			if (aStream != null) {
				// convert input stream to json
				jsonResponse = getJsonObjectFromStream(aStream);
			}
		} catch (Exception e) {
			Log.d(LOG_TAG, "exception generated while login " + e.toString());
			
		}

		// return json object
		return jsonResponse;
	}

	/**
	 * Works like executeServiceWithParams, but posts to aURL exactly as given, with no base URL
	 * and no escaping.
	 */
	public JSONObject executeMapsServiceWithURL(String aURL) {

		JSONObject jsonResponse = null;

		Log.d(LOG_TAG, "Service = " + aURL);

		// formulate request object
		HttpPost httppost = new HttpPost(aURL);

		try {
			// execute request
			HttpResponse response = httpclient.execute(httppost);

			// obtain response stream from request
			InputStream aStream = response.getEntity().getContent();

			if (aStream != null) {
				// convert input stream to json
				jsonResponse = getJsonObjectFromStream(aStream);
			}
		} catch (Exception e) {
			Log.d(LOG_TAG, "exception generated while login " + e.toString());
		}

		// return json object
		return jsonResponse;
	}

	/**
	 * This method is used to create a json object from the specified inputstream
	 * 
	 * @param aInput
	 *            represents the entire input stream to be process
	 * @return a json object
	 * @throws IOException
	 *             can occur during string to stream conversion failure
	 * @throws InternalException
	 *             can occur during json parsing
	 */
	public JSONObject getJsonObjectFromStream(InputStream aInput) throws IOException, InternalException {

		// declared a return json object
		JSONObject jsonResp = null;

		// Only JSONException is wrapped. An IOException from reading propagates, and a top-level
		// array or bare value makes the cast throw ClassCastException.
		try {

			// convert input stream to string
			String strResponse = StringUtil.streamToString(aInput, "UTF-8");

			Log.d(LOG_TAG, "input stream json string = " + strResponse);

			// convert str to json object
			jsonResp = (JSONObject) new JSONTokener(strResponse).nextValue();

		} catch (JSONException aJson) {

			// This call always throws, so the return below is reached only after a successful
			// parse.
			InternalException.handleAndWrapException(LOG_TAG, "JSONException while attempting to obtain json object from input stream", aJson);

		}

		return jsonResp;
	}

	/**
	 * This method is used to validate the specified response status line
	 * 
	 * @param aResponse
	 *            represents a response object
	 * @throws HttpStatusException
	 *             occurs if the status does not match the expected value
	 */
	protected void checkResponseStatusLine(HttpResponse aResponse, int aExpected) throws HttpStatusException {

		// get the status for given response
		StatusLine aStatus = aResponse.getStatusLine();

		// check response status
		if (aStatus == null || aStatus.getStatusCode() != aExpected) {

			// variable to handle a null status value
			int aActual = (aStatus == null) ? -1 : aStatus.getStatusCode();

			// check server 401 failure
			if (aActual == HttpStatus.SC_UNAUTHORIZED) {

				throw new HttpStatusException(aExpected, aActual, "unauthorized failure");

			} // check server 500 failure
			else if (aActual == HttpStatus.SC_INTERNAL_SERVER_ERROR) {

				throw new HttpStatusException(aExpected, aActual, "remote server failure");

			} else {

				// A missing status line reaches this point as -1 and gets the generic exception.
				Log.d(LOG_TAG, String.format("response status %s does not equals to expected %s", aActual, aExpected));

				throw new HttpStatusException(aExpected, aActual);
			}

		}

	}

}

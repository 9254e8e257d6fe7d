import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Fetches an ad network's answer over HTTP and picks single tags out of it.
 */
public class AdFetcher {

	/**
	 * Returns the body of an HTTP GET. A failed connection or request throws.
	 */
	public String fetch(String url) throws IOException {
		HttpConnection conn=(HttpConnection) Connector.open(url);
		try {
			InputStream input=conn.openInputStream();
			ByteArrayOutputStream buffer=new ByteArrayOutputStream();
			byte[] chunk=new byte[1024];
			int n;
			while ((n=input.read(chunk)) != -1) {
				buffer.write(chunk, 0, n);
			}
			input.close();
			return new String(buffer.toByteArray(), "UTF-8");
		} finally {
			conn.close();
		}
	}

	/**
	 * The text between the first open tag and the next close tag after it, or "xmlerror" when
	 * either is missing.
	 */
	public static String extractTag(String text, String open, String close) {
		int start=text.indexOf(open);
		if (start < 0) {
			return "xmlerror";
		}
		start+=open.length();
		int end=text.indexOf(close, start);
		if (end < 0) {
			return "xmlerror";
		}
		return text.substring(start, end);
	}
}

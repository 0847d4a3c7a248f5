/*
 * Assembles a multipart/form-data body for Volley from named text and file parts and hands the
 * reply body to the listener as a string. Parts must be added before Volley calls getBody. The
 * body holds every text part first, then every readable file part, each group in insertion order,
 * and ends with the closing boundary. The boundary is fixed per instance from the clock at
 * construction, and getBodyContentType announces that same value. Reply bytes are decoded with the
 * charset from the response headers, UTF-8 by default.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Volley request that posts its string and file parts as a multipart/form-data body and delivers
 * the reply body as text.
 */
public class MultipartRequest extends Request<String> {

    private final Response.Listener<String> listener;
    /**
     * LinkedHashMap keeps insertion order for the body, and adding a name again replaces its
     * earlier value rather than adding a second part.
     */
    private final Map<String, String> stringParts = new LinkedHashMap<>();
    private final Map<String, File> fileParts = new LinkedHashMap<>();
    private final String boundary = "----MultipartBoundary" + System.currentTimeMillis();

    public MultipartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public void addStringPart(String name, String value) {
        stringParts.put(name, value);
    }

    /** Adds a part holding the file's bytes, read when the body is built (left out if unreadable). */
    public void addFilePart(String name, File file) {
        fileParts.put(name, file);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> part : stringParts.entrySet()) {
            body.append("--").append(boundary).append("\r\n");
            body.append("Content-Disposition: form-data; name=\"").append(part.getKey()).append("\"\r\n");
            body.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
            body.append(part.getValue()).append("\r\n");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (Map.Entry<String, File> part : fileParts.entrySet()) {
            // The buffer is sized from the file length before reading. readFully throws if the
            // file ends sooner, and the catch then skips that file entirely.
            byte[] data = new byte[(int) part.getValue().length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(part.getValue()))) {
                in.readFully(data);
            } catch (IOException e) {
                continue;
            }
            body.append("--").append(boundary).append("\r\n");
            body.append("Content-Disposition: form-data; name=\"").append(part.getKey())
                    .append("\"; filename=\"").append(part.getValue().getName()).append("\"\r\n");
            body.append("Content-Type: application/octet-stream\r\n\r\n");
            byte[] head = body.toString().getBytes(StandardCharsets.UTF_8);
            bytes.write(head, 0, head.length);
            bytes.write(data, 0, data.length);
            // The next part's leading CRLF, or the one before the closing boundary, ends this
            // file's data. All text up to here has already been written out as bytes.
            body = new StringBuilder("\r\n");
        }
        body.append("--").append(boundary).append("--\r\n");
        byte[] tail = body.toString().getBytes(StandardCharsets.UTF_8);
        bytes.write(tail, 0, tail.length);
        return bytes.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to UTF-8 rather than failing the request.
            text = new String(response.data, StandardCharsets.UTF_8);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}

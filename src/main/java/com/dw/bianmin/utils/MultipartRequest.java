/*
 * The whole request body is built in memory when Volley asks for it, and the reply text goes to
 * the listener on delivery. The boundary is made once per object and shared by getBodyContentType
 * and getBody, which must agree so the server can split the parts. Every file is read completely
 * into the body, so a large file costs that much heap.
 */
package com.dw.bianmin.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 文件上传: a POST of multipart/form-data: each param as a text part under its name, then each
 * file as a file part under the given part name (e.g. "f_file[]"), with its file name and type.
 * The reply is decoded as UTF-8. Uploads are slow, so it waits up to 30 s and is not sent twice.
 */
public class MultipartRequest extends Request<String> {

    private static final String CRLF = "\r\n";
    private static final int TIMEOUT_MS = 30000;

    private final Response.Listener<String> listener;
    private final String filePartName;
    private final List<File> files;
    private final Map<String, String> params;
    /**
     * Random for each request so it is unlikely to appear inside a file's bytes:
     * "----FormBoundary" followed by the 32 hex digits of a UUID with its dashes removed.
     */
    private final String boundary = "----FormBoundary" + UUID.randomUUID().toString().replace("-", "");

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                            String filePartName, List<File> files, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.filePartName = filePartName;
        this.files = files;
        this.params = params;
        // The 0 is the retry count, so with DefaultRetryPolicy a request that passes 30000 ms ends
        // in the error listener.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    write(body, "--" + boundary + CRLF);
                    write(body, "Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + CRLF);
                    write(body, "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF);
                    // A null value becomes an empty part instead of the text "null".
                    write(body, (param.getValue() == null ? "" : param.getValue()) + CRLF);
                }
            }
            if (files != null) {
                for (File file : files) {
                    // The type is guessed from the file name's extension only, so "a.jpg" gives
                    // image/jpeg; a name with no known extension gets the fallback below.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    if (type == null) {
                        type = "application/octet-stream";
                    }
                    write(body, "--" + boundary + CRLF);
                    write(body, "Content-Disposition: form-data; name=\"" + filePartName
                            + "\"; filename=\"" + file.getName() + "\"" + CRLF);
                    write(body, "Content-Type: " + type + CRLF + CRLF);
                    copy(file, body);
                    // Each part's content ends with CRLF before the next boundary line, as the
                    // multipart format requires.
                    write(body, CRLF);
                }
            }
            // The closing boundary has a trailing "--", which marks the end of the last part.
            write(body, "--" + boundary + "--" + CRLF);
        } catch (IOException e) {
            // An IOException, such as a file that is gone or unreadable, is rethrown unchecked
            // because getBody does not declare it.
            throw new IllegalStateException("cannot build the upload body", e);
        }
        return body.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // UTF-8 is always available on Java, so the fallback to the platform charset is not
            // expected to run.
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    private static void copy(File file, ByteArrayOutputStream out) throws IOException {
        // The stream is closed in finally, so a read error does not leave the file open.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}

package com.dw.bianmin.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: reads a multipart/form-data body into its text fields and files.
 */
class Multipart {

    final Map<String, String> fields = new HashMap<>();
    final List<byte[]> files = new ArrayList<>();
    final List<String> fileNames = new ArrayList<>();

    static Multipart parse(String contentType, byte[] body) {
        // The boundary is everything after "boundary=" with quotes dropped. A Content-Type that
        // puts another parameter after the boundary, which multipart/form-data allows, would leave
        // that parameter inside the marker, and no part would then be found.
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] marker = boundary.getBytes(StandardCharsets.ISO_8859_1);
        Multipart result = new Multipart();
        int start = indexOf(body, marker, 0);
        while (start >= 0) {
            int headerStart = start + marker.length + 2;
            int next = indexOf(body, marker, headerStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                result.files.add(content);
                result.fileNames.add(fileName);
            } else if (name != null) {
                result.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return result;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        // Only quoted values are read here. The multipart standard also allows an unquoted token
        // value and an encoded filename* parameter, and neither is recognized.
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

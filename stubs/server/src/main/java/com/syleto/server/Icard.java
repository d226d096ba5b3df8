/*
 * Part of the replacement of the app's server: draws a member's e-iCard as a one-page PDF with the
 * member's name, type, e-mail and card number.
 */
package com.syleto.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Icard {

    private Icard() {
    }

    /** Whether the member's card is issued (status "2" or "3"). */
    static boolean issued(Map<String, String> user) {
        return user.getOrDefault("icard_status", "0").matches("[23]");
    }

    /** The card of an issued member, or null. */
    static byte[] pdf(Map<String, String> user, Store store) {
        if (user == null || !issued(user)) {
            return null;
        }
        String[] lines = {"e-iCard", user.get("first_name") + " " + user.get("last_name"),
                store.name("user_types", user.get("type_of_user")), user.get("email"), "Card no. " + user.get("id")};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 20 120 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 243 153] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(out, table + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}

// Stand-in Spike server: builds the small report documents getReport returns (a one-page PDF, or
// plain text for other output formats) from the report's name and the request's parameters.
package net.fenvinex.stubs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;

/**
 * Renders a report request as a title (the report name, else the request id), an id line and one
 * line per parameter: a one-page PDF when format equals pdf ignoring case, else newline-joined
 * UTF-8 text.
 */
public class Reports {

	public byte[] render(String reportName, ReportRequestTO request, String format) {
		List<String> lines = new ArrayList<String>();
		lines.add(reportName == null ? request.getId() : reportName);
		lines.add("Report: " + request.getId());
		for (NameValuePairTO parameter : request.getReportParameters()) {
			lines.add(parameter.getName() + " = " + parameter.getValue());
		}
		if ("pdf".equalsIgnoreCase(format)) {
			return pdf(lines);
		}
		return (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
	}

	/** A one-page PDF 1.4 document showing the lines in Helvetica. */
	private static byte[] pdf(List<String> lines) {
		StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
		for (String line : lines) {
			text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*\n");
		}
		text.append("ET\n");
		String[] objects = {
			"<< /Type /Catalog /Pages 2 0 R >>",
			"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
			"<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		int[] offsets = new int[objects.length];
		for (int i = 0; i < objects.length; i++) {
			offsets[i] = pdf.length();
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) {
			pdf.append(String.format("%010d 00000 n \n", offset));
		}
		pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
		out.write(bytes, 0, bytes.length);
		return out.toByteArray();
	}
}

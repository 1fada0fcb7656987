// Stand-in for PdfViewPager (es.voghdev:pdfviewpager, not served): file name helpers.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL or path, without its query. */
    public static String extractFileNameFromURL(String url) {
        if (url == null) return "";
        int q = url.indexOf('?');
        String s = q >= 0 ? url.substring(0, q) : url;
        return s.substring(s.lastIndexOf('/') + 1);
    }
}

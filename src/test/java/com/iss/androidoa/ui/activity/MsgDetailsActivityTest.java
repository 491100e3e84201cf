/*
 * Opens notices from the home ticker or from the notice list. It checks the title, time line, HTML
 * body and attachment list of MsgDetailsActivity, then taps attachments into MsgDeListActivity or
 * another app. Each attachment is saved under its wjid with its format as the extension. A pdf
 * goes into a PDFView, gif and png into an image view, and txt into a web view. A doc is saved in
 * Downloads and handed out through an ACTION_VIEW intent. openWithAttachment adds a third
 * attachment through reseed before login. withdrawAttachments empties the server's lists after the
 * screen has loaded, so later downloads fail.
 */
package com.iss.androidoa.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.iss.androidoa.AppTest;
import com.iss.androidoa.R;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Job 4: a notice's text and attachments; an attachment is downloaded with the session and shown. */
public class MsgDetailsActivityTest extends AppTest {

    private static String attachment(RecyclerView list, int position) {
        // Reads the name shown for the attachment row, which carries no extension.
        return text(row(list, position), R.id.tv_de);
    }

    private static String head(File file) throws Exception {
        // ISO_8859_1 maps each byte to one char, so the five chars are exactly the file's first
        // five bytes; a file shorter than that makes substring throw.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).substring(0, 5);
    }

    /** With one more attachment on the seed's first notice, logs in and opens that notice from the home ticker (three attachments). */
    private MsgDetailsActivity openWithAttachment(String wjid, String wjmc, String wjgs, String text) throws Exception {
        // The seed changes before login, so the notice the app fetches already carries the extra
        // entry.
        reseed(seed -> {
            JsonObject file = new JsonObject();
            file.addProperty("wjid", wjid);
            file.addProperty("wjmc", wjmc);
            file.addProperty("wjgs", wjgs);
            file.addProperty("text", text);
            // Notice 0 is the one the ticker opens, so the added file becomes its third
            // attachment, at row 2.
            seed.getAsJsonArray("notices").get(0).getAsJsonObject().getAsJsonArray("attachments").add(file);
        });
        login("staff.b1", "123456");
        MsgDetailsActivity details = openFromTicker();
        RecyclerView files = details.findViewById(R.id.rc);
        // Three rows: the notice's two attachments plus the one added above.
        assertTrue(device.waitFor(() -> files.getAdapter().getItemCount() == 3, 10000));
        return details;
    }

    /** The server no longer has any notice's attachments (they were withdrawn): it answers 404 for them. */
    private static void withdrawAttachments() {
        // Clears the lists held by the running server, so its answers change without a reseed or a
        // new login.
        for (Object notice : AppTest.<List<?>>serverState("notices")) {
            AppTest.<List<?>>field(notice, "attachments").clear();
        }
    }

    private MsgDetailsActivity openFromTicker() {
        HomeActivity2 home = waitForScreen(HomeActivity2.class);
        TextView ticker = home.findViewById(R.id.tv_first_msg);
        // Waits until the ticker shows a notice before tapping it.
        device.waitFor(() -> ticker.getText().length() > 0, 10000);
        ticker.performClick();
        return waitForScreen(MsgDetailsActivity.class);
    }

    @Test
    public void aNoticeShowsItsTextAndAttachmentsAndOpensAPdf() throws Exception {
        login("staff.b1", "123456");
        MsgDetailsActivity details = openFromTicker();
        assertEquals("关于年终考勤核对的通知", text(details, R.id.tv_title));
        // The time line joins the publish time and the department with two spaces.
        assertEquals("2026-12-10 09:30:00  综合办公室", text(details, R.id.tv_time));
        RecyclerView files = details.findViewById(R.id.rc);
        assertTrue(device.waitFor(() -> files.getAdapter().getItemCount() == 2, 10000));
        assertEquals("考勤核对说明", attachment(files, 0));
        assertEquals("核对登记表", attachment(files, 1));
        // The body is loaded as data with a base URL, so the shadow keeps it in
        // getLastLoadDataWithBaseURL.
        ShadowWebView web = shadowOf(((WebView) details.findViewById(R.id.wv_msg)).getView());
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("请于本月25日前核对本部门全年考勤记录"));
        // The image source appears as a full address on the OA host.
        assertTrue(html, html.contains("src=\"http://oa.example/oa/img/notice-kq.png\""));

        row(files, 0).performClick();
        MsgDeListActivity viewer = waitForScreen(MsgDeListActivity.class);
        // The file is named by the attachment's wjid and format, not its title, and saved in
        // Pictures.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "F0031.pdf");
        PDFView pdfView = viewer.findViewById(R.id.pdfview);
        // A URI on the view means the download has finished and been loaded.
        assertTrue(device.waitFor(() -> pdfView.getUri() != null, 10000));
        assertEquals(Uri.fromFile(pdf), pdfView.getUri());
        // The saved bytes start with the PDF signature, so the file holds the document rather than
        // some other reply.
        assertEquals("%PDF-", head(pdf));
        // The viewer's title shows the attachment name with its extension added.
        assertTrue(run.Device.texts(viewer).contains("考勤核对说明.pdf"));
    }

    @Test
    public void aPictureShowsAsAnImageAndOtherFilesGoToTheFileReader() throws Exception {
        login("staff.b1", "123456");
        waitForScreen(HomeActivity2.class).findViewById(R.id.btn_more_msg).performClick();
        RecyclerView notices = waitForScreen(MessageListActivity.class).findViewById(R.id.recycler_msg);
        // At least two rows are needed, since row 1 is opened next.
        device.waitFor(() -> notices.getAdapter().getItemCount() > 1, 10000);
        row(notices, 1).performClick();
        MsgDetailsActivity details = waitForScreen(MsgDetailsActivity.class);
        RecyclerView files = details.findViewById(R.id.rc);
        assertTrue(device.waitFor(() -> files.getAdapter().getItemCount() == 2, 10000));
        assertEquals("维护时间表", attachment(files, 0));

        row(files, 0).performClick();
        MsgDeListActivity viewer = waitForScreen(MsgDeListActivity.class);
        File gif = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "F0021.gif");
        // A picture turns on the image view and keeps the PDF view hidden.
        assertTrue(device.waitFor(() -> viewer.findViewById(R.id.image).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, viewer.findViewById(R.id.pdfview).getVisibility());
        assertEquals("GIF89", head(gif));
        viewer.finish();
        waitForScreen(MsgDetailsActivity.class);

        // the reader is another app: its view intent is read here before the device drops it
        assertEquals("值班安排", attachment(files, 1));
        row(files, 1).performClick();
        Intent view = null;
        // Up to 500 polls, 20 ms apart, give about ten seconds for the download to finish and fire
        // its intent. Each pass idles the main looper so the completion can run, and
        // peekNextStartedActivity reads the intent without removing it.
        for (int i = 0; i < 500 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(details).peekNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        // The file handed to another app goes to Downloads, not Pictures.
        File doc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "F0022.doc");
        assertEquals(Uri.fromFile(doc), view.getData());
        // The whole body is compared, so the download wrote the full content.
        assertEquals("Duty roster (sample)", new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPngShowsAsAnImageAndATextAsText() throws Exception {
        // Adds a png attachment, which becomes row 2.
        MsgDetailsActivity details = openWithAttachment("F0033", "核对示意图", "png", "");
        RecyclerView files = details.findViewById(R.id.rc);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        row(files, 2).performClick();
        MsgDeListActivity image = waitForScreen(MsgDeListActivity.class);
        assertTrue(device.waitFor(() -> image.findViewById(R.id.image).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, image.findViewById(R.id.pdfview).getVisibility());
        // The first five bytes of the PNG signature.
        assertEquals("\u0089PNG\r", head(new File(pictures, "F0033.png")));
        image.finish();
        waitForScreen(MsgDetailsActivity.class);

        assertEquals("核对登记表", attachment(files, 1));
        row(files, 1).performClick();
        MsgDeListActivity text = waitForScreen(MsgDeListActivity.class);
        File txt = new File(pictures, "F0032.txt");
        ShadowWebView web = shadowOf(((WebView) text.findViewById(R.id.web)).getView());
        assertTrue(device.waitFor(() -> web.getLastLoadedUrl() != null, 10000));
        // The text file is loaded from its local file URI rather than passed in as data.
        assertEquals(Uri.fromFile(txt).toString(), web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, text.findViewById(R.id.web).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.pdfview).getVisibility());
        // The whole text file, trailing newline included.
        assertEquals("部门,姓名,异议说明\n", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aDownloadTheServerRefusesShowsAnErrorAndKeepsNoFile() throws Exception {
        MsgDetailsActivity details = openWithAttachment("F0034", "填报说明", "doc", "Guide (sample)");
        RecyclerView files = details.findViewById(R.id.rc);
        // Withdrawn after the screen listed the attachments, so the rows stay while their
        // downloads now fail.
        withdrawAttachments();

        row(files, 0).performClick();
        // The viewer still opens; the failure arrives as a toast.
        MsgDeListActivity viewer = waitForScreen(MsgDeListActivity.class);
        assertEquals("附件下载失败", waitForToast("附件下载失败"));
        // No file, partial or empty, is left under the name the download would have used.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "F0031.pdf").exists());
        viewer.finish();
        waitForScreen(MsgDetailsActivity.class);

        // Clears earlier toasts, so the first failure's toast cannot satisfy the next wait.
        ShadowToast.reset();
        // Row 2 is the added doc attachment, the kind handed to another app.
        row(files, 2).performClick();
        assertEquals("附件下载失败", waitForToast("附件下载失败"));
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "F0034.doc").exists());
        // A failed doc download fires no view intent.
        assertNull(shadowOf(details).peekNextStartedActivity());
    }
}

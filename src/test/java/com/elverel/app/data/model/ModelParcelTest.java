/*
 * Writes an Article to an Android Parcel under Robolectric, reads it back through Article.CREATOR
 * and checks the copy equals the original. This holds only if writing and reading handle the same
 * fields in the same order.
 */
package com.elverel.app.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {
    @Test
    public void articleComesBackFromParcelUnchanged() {
        Article article = new Article(7L, null, 42, "news", "c1", "logo.png", "Acme", "2024-01-02",
                "text", "1704153600", "acme.com", "img.png", true, false, "summary", "Acme grows",
                null, "https://acme.com/a", "<p/>", "https://v", "vid", null, null, 1, "ACTIVITY", true);
        Parcel parcel = Parcel.obtain();
        article.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);

        assertEquals(article, Article.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}

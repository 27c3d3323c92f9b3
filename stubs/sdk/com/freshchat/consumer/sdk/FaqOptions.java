// Stand-in for the Freshchat SDK's FAQ options: keeps the tag filter the app asks for.
package com.freshchat.consumer.sdk;

import java.util.List;

public class FaqOptions {
    public enum FilterType { ARTICLE, CATEGORY }

    List<String> tags;

    public FaqOptions showFaqCategoriesAsGrid(boolean grid) {
        return this;
    }

    public FaqOptions showContactUsOnAppBar(boolean show) {
        return this;
    }

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        return this;
    }

    public FaqOptions showContactUsOnFaqNotHelpful(boolean show) {
        return this;
    }

    public FaqOptions filterByTags(List<String> tags, String title, FilterType type) {
        this.tags = tags;
        return this;
    }
}

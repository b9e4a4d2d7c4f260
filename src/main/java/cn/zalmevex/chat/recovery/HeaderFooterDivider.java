/*
 * A horizontal divider for XRecyclerView that hides the dividers next to header and footer
 * positions. It does this by installing its own visibility rule in the builder.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.FlexibleDividerDecoration;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

public class HeaderFooterDivider extends HorizontalDividerItemDecoration {


    public HeaderFooterDivider(HorizontalDividerItemDecoration.Builder builder) {
        super(builder);
    }

    public static class Builder extends HorizontalDividerItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public HeaderFooterDivider build() {
            // Installing the callback here replaces any visibility provider set earlier on this
            // builder.
            visibilityProvider(visibilityCallback);
            return new HeaderFooterDivider(this);
        }

        /**
         * Field initializers run after super(context), so this is non-null by the time build()
         * uses it.
         */
        public FlexibleDividerDecoration.VisibilityProvider visibilityCallback = new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                // Any other RecyclerView type never has its dividers hidden.
                if (parent instanceof XRecyclerView) {
                    XRecyclerView recyclerView = (XRecyclerView) parent;
                    int headerIndexStart;
                    int footerIndexEnd;
                    // When isLoadingMoreEnabled() is true the trailing range is one position wider than
                    // otherwise.
                    if (recyclerView.isLoadingMoreEnabled()) {
                        // Positions below headersCount + 1 count as header area. For example, with
                        // 2 headers and load-more enabled, positions 0 to 2 are hidden.
                        headerIndexStart = recyclerView.getHeadersCount() + 1;
                        footerIndexEnd = recyclerView.getFootersCount() + 2;
                    } else {
                        headerIndexStart = recyclerView.getHeadersCount() + 1;
                        footerIndexEnd = recyclerView.getFootersCount() + 1;
                    }
                    // Example with 2 headers, 1 footer, load-more enabled and 20 items: bounds 3
                    // and 3 hide positions 0 to 2, and positions 17 to 19 because 20 - 17 = 3.
                    return checkHidden(position, recyclerView.getItemCount(), headerIndexStart, footerIndexEnd);
                }
                return false;
            }
        };

        /**
         * A position is hidden if it is in the leading range or within footerIndexEnd of the end
         * of the list.
         */
        private boolean checkHidden(int position, int totalItemCount, int headerIndexStart, int footerIndexEnd) {
            if (position < headerIndexStart) {
                return true;
            }
            if (totalItemCount - position <= footerIndexEnd) {
                return true;
            }
            return false;
        }

    }
}

package net.liu6.util662;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for util662's SmartTextView (not on Maven Central). Its marker: a part of the text
 * written as [part] is a span; the brackets are dropped, and the n-th span added colours the n-th
 * marked part and makes it clickable.
 */
public final class SmartTextView {

    private SmartTextView() {
    }

    public static final class Span {
        private int textColor;
        private View.OnClickListener onClickListener;

        public Span setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Span setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }

    public static final class Builder {
        private final TextView textView;
        private final String text;
        private final List<Span> spans = new ArrayList<>();

        public Builder(TextView textView, String text) {
            this.textView = textView;
            this.text = text;
        }

        public Builder addSpan(Span span) {
            spans.add(span);
            return this;
        }

        public void build() {
            SpannableStringBuilder styled = new SpannableStringBuilder();
            int from = 0;
            int index = 0;
            int open = text.indexOf('[');
            int close = open < 0 ? -1 : text.indexOf(']', open);
            while (close >= 0) {
                styled.append(text, from, open);
                int start = styled.length();
                styled.append(text, open + 1, close);
                if (index < spans.size()) {
                    Span span = spans.get(index);
                    styled.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (span.onClickListener != null) span.onClickListener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint paint) {
                            paint.setColor(span.textColor);
                        }
                    }, start, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                index++;
                from = close + 1;
                open = text.indexOf('[', from);
                close = open < 0 ? -1 : text.indexOf(']', open);
            }
            styled.append(text, from, text.length());
            textView.setText(styled);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}

/*
 * Builds a table from typed rows. Each Row inflates a light or dark layout into a TableRow, binds
 * its title and content, and fills them with text. Each CustomizeRow instead places a
 * caller-supplied view in a frame. Builder collects rows in order, and build creates a TableView
 * that inflates layout_table and appends each row to its table_layout. The constructor is private,
 * so Builder is the only way to obtain a TableView.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @showdoc {"title":"表格封装"}
 */
public final class TableView extends FrameLayout {
    /**
     * The TableView takes the context of the first row added to the builder.
     */
    private TableView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_table, this, true);
    }

    public static class LightCustomizeRow extends CustomizeRow {
        public LightCustomizeRow(@NonNull Context context, String title) {
            super(context, title);
        }

        public LightCustomizeRow(@NonNull Context context, String title, @Nullable View view) {
            super(context, title, view);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_customize_light;
        }
    }

    public static class DarkCustomizeRow extends CustomizeRow {
        public DarkCustomizeRow(@NonNull Context context, String title) {
            super(context, title);
        }

        public DarkCustomizeRow(@NonNull Context context, String title, @Nullable View view) {
            super(context, title, view);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_customize_dark;
        }
    }

    /**
     * Subclasses choose the layout through getLayout. That layout must contain tv_title as a
     * TextView and tv_content as a FrameLayout, or the binding throws.
     */
    public static abstract class CustomizeRow extends TableRow {
        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.tv_content)
        FrameLayout contentLayout;

        public CustomizeRow(@NonNull Context context, String title) {
            this(context, title, null);
        }

        public CustomizeRow(@NonNull Context context, String title, @Nullable View view) {
            super(context);
            // getLayout is called from this constructor before any subclass fields are set up.
            // This works because every override only returns a constant resource id.
            LayoutInflater.from(context).inflate(getLayout(), this, true);

            ButterKnife.bind(this, this);
            titleTv.setText(title);

            if (view != null) {
                // A null view leaves the frame empty. A view that already has a parent makes
                // addView throw.
                contentLayout.addView(view);
            }
        }

        abstract int getLayout();
    }

    public static class LightRow extends Row {
        public LightRow(@NonNull Context context, String title) {
            super(context, title);
        }

        public LightRow(@NonNull Context context, String title, String content) {
            super(context, title, content);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_light;
        }
    }

    public static class DarkRow extends Row {
        public DarkRow(@NonNull Context context, String title) {
            super(context, title);
        }

        public DarkRow(@NonNull Context context, String title, String content) {
            super(context, title, content);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_dark;
        }
    }

    /**
     * The layout returned by getLayout must contain tv_title and tv_content, both as TextViews.
     */
    public static abstract class Row extends TableRow {
        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.tv_content)
        TextView contentTv;

        public Row(@NonNull Context context, String title) {
            // With no content given, null is passed on, and the content text view ends up empty.
            this(context, title, null);
        }

        public Row(@NonNull Context context, String title, String content) {
            super(context);
            LayoutInflater.from(context).inflate(getLayout(), this, true);

            // Binding must follow inflation, because it looks up the children that were just
            // added.
            ButterKnife.bind(this, this);
            titleTv.setText(title);
            contentTv.setText(content);
        }

        abstract int getLayout();
    }

    public static class Builder {
        /**
         * Rows are kept in insertion order, and that order becomes the order in the table. A view
         * can have only one parent, so calling build twice on the same builder throws when it adds
         * the rows again.
         */
        List<TableRow> rows = new ArrayList<>();

        public Builder add(TableRow row) {
            rows.add(row);
            return this;
        }

        public TableView build() {
            // With no rows there is no context to inflate with, so null is returned and callers
            // must check for it.
            if (rows == null || rows.size() == 0) {
                return null;
            }

            TableView view = new TableView(rows.get(0).getContext());
            for (TableRow row : rows) {
                // layout_table must contain a TableLayout with id table_layout. Each row is
                // appended after the rows before it.
                view.<TableLayout>findViewById(R.id.table_layout).addView(row);
            }

            return view;
        }
    }

}

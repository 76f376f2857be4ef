/*
 * A chainable menu entry model. Its setters return the same instance, and its fields are boxed so
 * that null means not set. Title, icon, text color, subtitle and intent can be set here. Icon
 * color, background and click listener can only be read and stay null, because nothing here
 * assigns them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public class MenuItem2 {

    private String title;
    private String subtitle;
    private Integer iconRes;
    private Integer textColor;
    private Integer backgroundRes;
    private Integer iconColor;
    private Intent intent;
    private View.OnClickListener clickListener;
    /**
     * Nothing here assigns visible, so getVisible always returns true.
     */
    private Boolean visible = true;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Integer getIconColor() {
        return iconColor;
    }

    public String getTitle() {
        return title;
    }

    public MenuItem2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public MenuItem2 setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public MenuItem2 setTextColor(Integer textColor) {
        this.textColor = textColor;
        return this;
    }

    public Integer getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * The subtitle is stored but no getter reads it back.
     */
    public MenuItem2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public MenuItem2 setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public Boolean getVisible() {
        return visible;
    }
}

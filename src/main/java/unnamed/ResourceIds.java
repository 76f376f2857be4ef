/*
 * Integer constants for attribute and style resources, plus styleable arrays that list attribute
 * ids in a fixed order, with an index constant for each position. The index constants say where
 * each attribute's value sits in the array of values read for that styleable. An index must
 * therefore change whenever its array is reordered.
 */
package unnamed;

public final class ResourceIds {
    /**
     * Ids of the custom attributes; the styleable arrays below refer to them by name.
     */
    public static final class Attr {
        public static final int coordinatorLayoutStyle = 2130903178;
        public static final int font = 2130903223;
        public static final int fontProviderAuthority = 2130903225;
        public static final int fontProviderCerts = 2130903226;
        public static final int fontProviderFetchStrategy = 2130903227;
        public static final int fontProviderFetchTimeout = 2130903228;
        public static final int fontProviderPackage = 2130903229;
        public static final int fontProviderQuery = 2130903230;
        public static final int fontStyle = 2130903231;
        public static final int fontWeight = 2130903232;
        public static final int keylines = 2130903262;
        public static final int layout_anchor = 2130903265;
        public static final int layout_anchorGravity = 2130903266;
        public static final int layout_behavior = 2130903267;
        public static final int layout_dodgeInsetEdges = 2130903311;
        public static final int layout_insetEdge = 2130903320;
        public static final int layout_keyline = 2130903321;
        public static final int statusBarBackground = 2130903429;
    }

    /**
     * Each int[] lists attribute ids, and each Name_attr constant is that attribute's position in
     * the list.
     */
    public static final class Styleable {
        /**
         * keylines is first and statusBarBackground second, matching CoordinatorLayout_keylines =
         * 0 and CoordinatorLayout_statusBarBackground = 1.
         */
        public static final int[] CoordinatorLayout = new int[]{Attr.keylines, Attr.statusBarBackground};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * The platform layout_gravity attribute comes first, so it has index 0, and the custom
         * layout attributes take 1 to 6 in the listed order.
         */
        public static final int[] CoordinatorLayout_Layout = new int[]{android.R.attr.layout_gravity, Attr.layout_anchor, Attr.layout_anchorGravity, Attr.layout_behavior, Attr.layout_dodgeInsetEdges, Attr.layout_insetEdge, Attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**
         * Six provider attributes, indexed 0 to 5 by the FontFamily_ constants that follow
         * FontFamilyFont.
         */
        public static final int[] FontFamily = new int[]{Attr.fontProviderAuthority, Attr.fontProviderCerts, Attr.fontProviderFetchStrategy, Attr.fontProviderFetchTimeout, Attr.fontProviderPackage, Attr.fontProviderQuery};
        /**
         * These indices follow the FontFamilyFont array declared below, not the order of these
         * lines: the platform font, fontWeight and fontStyle sit at 0, 1 and 2, so fontWeight is 1
         * and fontStyle is 2.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * Platform font attributes come before the custom font, fontStyle and fontWeight, which
         * sit at 3, 4 and 5.
         */
        public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, Attr.font, Attr.fontStyle, Attr.fontWeight};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }

    /**
     * Style resource ids; no styleable index refers to them.
     */
    public static final class Style {
        public static final int TextAppearance_Compat_Notification = 2131689734;
        public static final int TextAppearance_Compat_Notification_Info = 2131689735;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689737;
        public static final int TextAppearance_Compat_Notification_Time = 2131689740;
        public static final int TextAppearance_Compat_Notification_Title = 2131689742;
        public static final int Widget_Compat_NotificationActionContainer = 2131689863;
        public static final int Widget_Compat_NotificationActionText = 2131689864;
        public static final int Widget_Support_CoordinatorLayout = 2131689876;
    }
}

package fm.pelnofen.widget;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int actionTextSize = 2130903072;
        public static final int collapseActionText = 2130903177;
        public static final int collapseActionTextColor = 2130903178;
        public static final int cornerRadius = 2130903216;
        public static final int expandActionText = 2130903246;
        public static final int expandActionTextColor = 2130903247;
        public static final int fullRound = 2130903282;
        public static final int iconCharacter = 2130903309;
        public static final int iconColor = 2130903310;
        public static final int iconFontAssetPath = 2130903312;
        public static final int iconFontStyle = 2130903313;
        public static final int iconHeight = 2130903315;
        public static final int iconSize = 2130903317;
        public static final int iconWidth = 2130903321;
        public static final int imageStrokeColor = 2130903324;
        public static final int imageStrokeWidth = 2130903325;
        public static final int indicatorColor = 2130903327;
        public static final int indicatorColorSelected = 2130903328;
        public static final int indicatorGap = 2130903329;
        public static final int indicatorSize = 2130903330;
        public static final int leftBottomCornerRadius = 2130903430;
        public static final int leftTopCornerRadius = 2130903431;
        public static final int lineCount = 2130903433;
        public static final int maxHeight = 2130903471;
        public static final int numColumns = 2130903480;
        public static final int paddingHorizontal = 2130903486;
        public static final int paddingVertical = 2130903489;
        public static final int ratioHOverW = 2130903522;
        public static final int ratioScaledHeight = 2130903523;
        public static final int ratioScaledWidth = 2130903524;
        public static final int ratioWOverH = 2130903525;
        public static final int rightBottomCornerRadius = 2130903528;
        public static final int rightTopCornerRadius = 2130903529;
        public static final int shouldDivideEnd = 2130903545;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int page_indicator_default_gap = 2131100258;
        public static final int page_indicator_default_size = 2131100259;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int AutoFitScrollView_maxHeight = 0;
        public static final int[] AutoFitScrollView = {
                R.attr.maxHeight
        };
        public static final int AutoGridLayout_numColumns = 0;
        public static final int AutoGridLayout_paddingHorizontal = 1;
        public static final int AutoGridLayout_paddingVertical = 2;
        public static final int AutoGridLayout_shouldDivideEnd = 3;
        public static final int[] AutoGridLayout = {
                R.attr.numColumns,
                R.attr.paddingHorizontal,
                R.attr.paddingVertical,
                R.attr.shouldDivideEnd
        };
        public static final int CollapsingTextView_android_textSize = 0;
        public static final int CollapsingTextView_android_textColor = 1;
        public static final int CollapsingTextView_android_text = 2;
        public static final int CollapsingTextView_android_maxLines = 3;
        public static final int CollapsingTextView_actionTextSize = 4;
        public static final int CollapsingTextView_collapseActionText = 5;
        public static final int CollapsingTextView_collapseActionTextColor = 6;
        public static final int CollapsingTextView_expandActionText = 7;
        public static final int CollapsingTextView_expandActionTextColor = 8;
        public static final int[] CollapsingTextView = {
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.text,
                android.R.attr.maxLines,
                R.attr.actionTextSize,
                R.attr.collapseActionText,
                R.attr.collapseActionTextColor,
                R.attr.expandActionText,
                R.attr.expandActionTextColor
        };
        public static final int ForegroundViewDelegate_android_foreground = 0;
        public static final int[] ForegroundViewDelegate = {
                android.R.attr.foreground
        };
        public static final int IconFontView_iconCharacter = 0;
        public static final int IconFontView_iconColor = 1;
        public static final int IconFontView_iconFontAssetPath = 2;
        public static final int IconFontView_iconHeight = 3;
        public static final int IconFontView_iconSize = 4;
        public static final int IconFontView_iconWidth = 5;
        public static final int[] IconFontView = {
                R.attr.iconCharacter,
                R.attr.iconColor,
                R.attr.iconFontAssetPath,
                R.attr.iconHeight,
                R.attr.iconSize,
                R.attr.iconWidth
        };
        public static final int LineWrapLayout_lineCount = 0;
        public static final int[] LineWrapLayout = {
                R.attr.lineCount
        };
        public static final int PageIndicator_indicatorColor = 0;
        public static final int PageIndicator_indicatorColorSelected = 1;
        public static final int PageIndicator_indicatorGap = 2;
        public static final int PageIndicator_indicatorSize = 3;
        public static final int[] PageIndicator = {
                R.attr.indicatorColor,
                R.attr.indicatorColorSelected,
                R.attr.indicatorGap,
                R.attr.indicatorSize
        };
        public static final int QTFrameLayout_android_foreground = 0;
        public static final int QTFrameLayout_ratioHOverW = 1;
        public static final int QTFrameLayout_ratioScaledHeight = 2;
        public static final int QTFrameLayout_ratioScaledWidth = 3;
        public static final int QTFrameLayout_ratioWOverH = 4;
        public static final int[] QTFrameLayout = {
                android.R.attr.foreground,
                R.attr.ratioHOverW,
                R.attr.ratioScaledHeight,
                R.attr.ratioScaledWidth,
                R.attr.ratioWOverH
        };
        public static final int QTLinearLayout_android_foreground = 0;
        public static final int QTLinearLayout_ratioHOverW = 1;
        public static final int QTLinearLayout_ratioScaledHeight = 2;
        public static final int QTLinearLayout_ratioScaledWidth = 3;
        public static final int QTLinearLayout_ratioWOverH = 4;
        public static final int[] QTLinearLayout = {
                android.R.attr.foreground,
                R.attr.ratioHOverW,
                R.attr.ratioScaledHeight,
                R.attr.ratioScaledWidth,
                R.attr.ratioWOverH
        };
        public static final int QTRelativeLayout_android_foreground = 0;
        public static final int QTRelativeLayout_ratioHOverW = 1;
        public static final int QTRelativeLayout_ratioScaledHeight = 2;
        public static final int QTRelativeLayout_ratioScaledWidth = 3;
        public static final int QTRelativeLayout_ratioWOverH = 4;
        public static final int[] QTRelativeLayout = {
                android.R.attr.foreground,
                R.attr.ratioHOverW,
                R.attr.ratioScaledHeight,
                R.attr.ratioScaledWidth,
                R.attr.ratioWOverH
        };
        public static final int RatioViewDelegate_ratioHOverW = 0;
        public static final int RatioViewDelegate_ratioScaledHeight = 1;
        public static final int RatioViewDelegate_ratioScaledWidth = 2;
        public static final int RatioViewDelegate_ratioWOverH = 3;
        public static final int[] RatioViewDelegate = {
                R.attr.ratioHOverW,
                R.attr.ratioScaledHeight,
                R.attr.ratioScaledWidth,
                R.attr.ratioWOverH
        };
        public static final int UltraImageView_android_foreground = 0;
        public static final int UltraImageView_cornerRadius = 1;
        public static final int UltraImageView_fullRound = 2;
        public static final int UltraImageView_imageStrokeColor = 3;
        public static final int UltraImageView_imageStrokeWidth = 4;
        public static final int UltraImageView_leftBottomCornerRadius = 5;
        public static final int UltraImageView_leftTopCornerRadius = 6;
        public static final int UltraImageView_ratioHOverW = 7;
        public static final int UltraImageView_ratioScaledHeight = 8;
        public static final int UltraImageView_ratioScaledWidth = 9;
        public static final int UltraImageView_ratioWOverH = 10;
        public static final int UltraImageView_rightBottomCornerRadius = 11;
        public static final int UltraImageView_rightTopCornerRadius = 12;
        public static final int[] UltraImageView = {
                android.R.attr.foreground,
                R.attr.cornerRadius,
                R.attr.fullRound,
                R.attr.imageStrokeColor,
                R.attr.imageStrokeWidth,
                R.attr.leftBottomCornerRadius,
                R.attr.leftTopCornerRadius,
                R.attr.ratioHOverW,
                R.attr.ratioScaledHeight,
                R.attr.ratioScaledWidth,
                R.attr.ratioWOverH,
                R.attr.rightBottomCornerRadius,
                R.attr.rightTopCornerRadius
        };
    }
}

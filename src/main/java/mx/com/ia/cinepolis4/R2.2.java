package mx.com.ia.cinepolis4;

/**
 * Every member here is a public static final int set from a literal, so each is a compile-time
 * constant. Java copies such values into the classes that use them, so a changed number only
 * reaches a user of the constant when that user is recompiled.
 */
public final class R2 {
    /**
     * Each name is a group prefix, an underscore, then an attribute name, such as
     * MaterialButton_cornerRadius. The entries are sorted by name in plain character-code order,
     * so capitals come before the underscore and lowercase letters come after both. Each value
     * from 5124 to 5482 is used exactly once, so the constants can serve as distinct switch cases.
     */
    public static final class styleable {
        /**
         * The values here do not start at zero or one. Use the named constant rather than
         * computing an index from a group's first entry.
         */
        public static final int MapAttrs_uiRotateGestures = 5124;
        public static final int MapAttrs_uiScrollGestures = 5125;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 5126;
        public static final int MapAttrs_uiTiltGestures = 5127;
        public static final int MapAttrs_uiZoomControls = 5128;
        public static final int MapAttrs_uiZoomGestures = 5129;
        public static final int MapAttrs_useViewLifecycle = 5130;
        public static final int MapAttrs_zOrderOnTop = 5131;
        /**
         * Within a group, android_-prefixed attributes take the lowest values, and their order
         * does not follow their names. Here insetBottom is 5135 while insetLeft is 5132, and
         * backgroundTint starts the rest at 5136. Don't derive one constant from a neighbour by
         * adding an offset.
         */
        public static final int MaterialButton_android_insetBottom = 5135;
        public static final int MaterialButton_android_insetLeft = 5132;
        public static final int MaterialButton_android_insetRight = 5133;
        public static final int MaterialButton_android_insetTop = 5134;
        /**
         * After the android_ entries, the remaining attributes of a group count upward in name
         * order. For example, backgroundTint is 5136, backgroundTintMode 5137 and cornerRadius
         * 5138.
         */
        public static final int MaterialButton_backgroundTint = 5136;
        public static final int MaterialButton_backgroundTintMode = 5137;
        public static final int MaterialButton_cornerRadius = 5138;
        public static final int MaterialButton_icon = 5139;
        public static final int MaterialButton_iconGravity = 5140;
        public static final int MaterialButton_iconPadding = 5141;
        public static final int MaterialButton_iconSize = 5142;
        public static final int MaterialButton_iconTint = 5143;
        public static final int MaterialButton_iconTintMode = 5144;
        public static final int MaterialButton_rippleColor = 5145;
        public static final int MaterialButton_strokeColor = 5146;
        public static final int MaterialButton_strokeWidth = 5147;
        /**
         * The same attribute name under another group is a separate constant with its own value.
         * MaterialButton_strokeColor is 5146 but MaterialCardView_strokeColor is 5148, so they
         * cannot stand in for each other.
         */
        public static final int MaterialCardView_strokeColor = 5148;
        public static final int MaterialCardView_strokeWidth = 5149;
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5150;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5151;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5152;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5153;
        public static final int MaterialComponentsTheme_chipStyle = 5154;
        public static final int MaterialComponentsTheme_colorAccent = 5155;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5156;
        public static final int MaterialComponentsTheme_colorPrimary = 5157;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5158;
        public static final int MaterialComponentsTheme_colorSecondary = 5159;
        public static final int MaterialComponentsTheme_editTextStyle = 5160;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5161;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5162;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5163;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5164;
        public static final int MaterialComponentsTheme_scrimBackground = 5165;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5166;
        public static final int MaterialComponentsTheme_tabStyle = 5167;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 5168;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 5169;
        public static final int MaterialComponentsTheme_textAppearanceButton = 5170;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 5171;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5172;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5173;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5174;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5175;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5176;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5177;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 5178;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5179;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5180;
        public static final int MaterialComponentsTheme_textInputStyle = 5181;
        public static final int MaterialProgressBar_android_tint = 5182;
        public static final int MaterialProgressBar_mpb_progressStyle = 5183;
        public static final int MaterialProgressBar_mpb_setBothDrawables = 5184;
        public static final int MaterialProgressBar_mpb_showTrack = 5185;
        public static final int MaterialProgressBar_mpb_tintMode = 5186;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 5187;
        public static final int MaterialSpinner_ms_alignLabels = 5188;
        public static final int MaterialSpinner_ms_arrowColor = 5189;
        public static final int MaterialSpinner_ms_arrowSize = 5190;
        public static final int MaterialSpinner_ms_baseColor = 5191;
        public static final int MaterialSpinner_ms_enableErrorLabel = 5192;
        public static final int MaterialSpinner_ms_enableFloatingLabel = 5193;
        public static final int MaterialSpinner_ms_error = 5194;
        public static final int MaterialSpinner_ms_errorColor = 5195;
        public static final int MaterialSpinner_ms_floatingLabelColor = 5196;
        public static final int MaterialSpinner_ms_floatingLabelText = 5197;
        public static final int MaterialSpinner_ms_highlightColor = 5198;
        public static final int MaterialSpinner_ms_hint = 5199;
        public static final int MaterialSpinner_ms_hintColor = 5200;
        public static final int MaterialSpinner_ms_multiline = 5201;
        public static final int MaterialSpinner_ms_nbErrorLines = 5202;
        public static final int MaterialSpinner_ms_thickness = 5203;
        public static final int MaterialSpinner_ms_thickness_error = 5204;
        public static final int MaterialSpinner_ms_typeface = 5205;
        /**
         * MenuGroup covers 5206 to 5211, but by name order the first entry, checkableBehavior,
         * holds the highest value. Listing order says nothing about the numbers.
         */
        public static final int MenuGroup_android_checkableBehavior = 5211;
        public static final int MenuGroup_android_enabled = 5206;
        public static final int MenuGroup_android_id = 5207;
        public static final int MenuGroup_android_menuCategory = 5209;
        public static final int MenuGroup_android_orderInCategory = 5210;
        public static final int MenuGroup_android_visible = 5208;
        /**
         * MenuItem's android_ entries fill 5212 to 5224 in their own order, and the other entries
         * then run from 5225 to 5234. This means MenuItem_android_icon, at 5212, is the smallest
         * value in the group.
         */
        public static final int MenuItem_actionLayout = 5225;
        public static final int MenuItem_actionProviderClass = 5226;
        public static final int MenuItem_actionViewClass = 5227;
        public static final int MenuItem_alphabeticModifiers = 5228;
        public static final int MenuItem_android_alphabeticShortcut = 5221;
        public static final int MenuItem_android_checkable = 5223;
        public static final int MenuItem_android_checked = 5215;
        public static final int MenuItem_android_enabled = 5213;
        public static final int MenuItem_android_icon = 5212;
        public static final int MenuItem_android_id = 5214;
        public static final int MenuItem_android_menuCategory = 5217;
        public static final int MenuItem_android_numericShortcut = 5222;
        public static final int MenuItem_android_onClick = 5224;
        public static final int MenuItem_android_orderInCategory = 5218;
        public static final int MenuItem_android_title = 5219;
        public static final int MenuItem_android_titleCondensed = 5220;
        public static final int MenuItem_android_visible = 5216;
        public static final int MenuItem_contentDescription = 5229;
        public static final int MenuItem_iconTint = 5230;
        public static final int MenuItem_iconTintMode = 5231;
        public static final int MenuItem_numericModifiers = 5232;
        public static final int MenuItem_showAsAction = 5233;
        public static final int MenuItem_tooltipText = 5234;
        public static final int MenuView_android_headerBackground = 5239;
        public static final int MenuView_android_horizontalDivider = 5237;
        public static final int MenuView_android_itemBackground = 5240;
        public static final int MenuView_android_itemIconDisabledAlpha = 5241;
        public static final int MenuView_android_itemTextAppearance = 5236;
        public static final int MenuView_android_verticalDivider = 5238;
        public static final int MenuView_android_windowAnimationStyle = 5235;
        public static final int MenuView_preserveIconSpacing = 5242;
        public static final int MenuView_subMenuArrow = 5243;
        public static final int NavigationView_android_background = 5244;
        public static final int NavigationView_android_fitsSystemWindows = 5245;
        public static final int NavigationView_android_maxWidth = 5246;
        public static final int NavigationView_elevation = 5247;
        public static final int NavigationView_headerLayout = 5248;
        public static final int NavigationView_itemBackground = 5249;
        public static final int NavigationView_itemHorizontalPadding = 5250;
        public static final int NavigationView_itemIconPadding = 5251;
        public static final int NavigationView_itemIconTint = 5252;
        public static final int NavigationView_itemTextAppearance = 5253;
        public static final int NavigationView_itemTextColor = 5254;
        public static final int NavigationView_menu = 5255;
        public static final int PagerIndicator_padding_bottom = 5256;
        public static final int PagerIndicator_padding_left = 5257;
        public static final int PagerIndicator_padding_right = 5258;
        public static final int PagerIndicator_padding_top = 5259;
        public static final int PagerIndicator_selected_color = 5260;
        public static final int PagerIndicator_selected_drawable = 5261;
        public static final int PagerIndicator_selected_height = 5262;
        public static final int PagerIndicator_selected_padding_bottom = 5263;
        public static final int PagerIndicator_selected_padding_left = 5264;
        public static final int PagerIndicator_selected_padding_right = 5265;
        public static final int PagerIndicator_selected_padding_top = 5266;
        public static final int PagerIndicator_selected_width = 5267;
        public static final int PagerIndicator_shape = 5268;
        public static final int PagerIndicator_unselected_color = 5269;
        public static final int PagerIndicator_unselected_drawable = 5270;
        public static final int PagerIndicator_unselected_height = 5271;
        public static final int PagerIndicator_unselected_padding_bottom = 5272;
        public static final int PagerIndicator_unselected_padding_left = 5273;
        public static final int PagerIndicator_unselected_padding_right = 5274;
        public static final int PagerIndicator_unselected_padding_top = 5275;
        public static final int PagerIndicator_unselected_width = 5276;
        public static final int PagerIndicator_visibility = 5277;
        public static final int PlayerView_autoRotation = 5278;
        /**
         * PopupWindow covers 5279 to 5281. The entry for overlapAnchor, 5281, is listed after the
         * next group because 'B' sorts before '_'.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 5280;
        public static final int PopupWindow_android_popupBackground = 5279;
        /**
         * This one-entry group sits between two PopupWindow entries only because of the sort. Its
         * value, 5282, follows the whole PopupWindow run, not the line above it.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5282;
        public static final int PopupWindow_overlapAnchor = 5281;
        public static final int RecycleListView_paddingBottomNoButtons = 5283;
        public static final int RecycleListView_paddingTopNoTitle = 5284;
        /**
         * RecyclerView's two android_ entries take 5285 and 5286, with orientation lower than
         * descendantFocusability. The rest then count up from fastScrollEnabled at 5287.
         */
        public static final int RecyclerView_android_descendantFocusability = 5286;
        public static final int RecyclerView_android_orientation = 5285;
        public static final int RecyclerView_fastScrollEnabled = 5287;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5288;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5289;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5290;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5291;
        public static final int RecyclerView_layoutManager = 5292;
        public static final int RecyclerView_reverseLayout = 5293;
        public static final int RecyclerView_spanCount = 5294;
        public static final int RecyclerView_stackFromEnd = 5295;
        public static final int ScrimInsetsFrameLayout_insetForeground = 5296;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5297;
        /**
         * SearchView's android_ entries take 5298 to 5301, out of name order: maxWidth is 5299 and
         * imeOptions is 5301.
         */
        public static final int SearchView_android_focusable = 5298;
        public static final int SearchView_android_imeOptions = 5301;
        public static final int SearchView_android_inputType = 5300;
        public static final int SearchView_android_maxWidth = 5299;
        public static final int SearchView_closeIcon = 5302;
        public static final int SearchView_commitIcon = 5303;
        public static final int SearchView_defaultQueryHint = 5304;
        public static final int SearchView_goIcon = 5305;
        public static final int SearchView_iconifiedByDefault = 5306;
        public static final int SearchView_layout = 5307;
        public static final int SearchView_queryBackground = 5308;
        public static final int SearchView_queryHint = 5309;
        public static final int SearchView_searchHintIcon = 5310;
        public static final int SearchView_searchIcon = 5311;
        public static final int SearchView_submitBackground = 5312;
        public static final int SearchView_suggestionRowLayout = 5313;
        public static final int SearchView_voiceIcon = 5314;
        public static final int SignInButton_buttonSize = 5315;
        public static final int SignInButton_button_style = 5316;
        public static final int SignInButton_colorScheme = 5317;
        public static final int SignInButton_scopeUris = 5318;
        public static final int SignInButton_text = 5319;
        public static final int SliderLayout_auto_cycle = 5320;
        public static final int SliderLayout_indicator_visibility = 5321;
        public static final int SliderLayout_pager_animation = 5322;
        public static final int SliderLayout_pager_animation_span = 5323;
        public static final int Snackbar_snackbarButtonStyle = 5324;
        public static final int Snackbar_snackbarStyle = 5325;
        public static final int SnackbarLayout_android_maxWidth = 5326;
        public static final int SnackbarLayout_elevation = 5327;
        public static final int SnackbarLayout_maxActionInlineWidth = 5328;
        /**
         * Spinner's android_ entries fill 5329 to 5332, with dropDownWidth the highest of them.
         * popupTheme follows at 5333.
         */
        public static final int Spinner_android_dropDownWidth = 5332;
        public static final int Spinner_android_entries = 5329;
        public static final int Spinner_android_popupBackground = 5330;
        public static final int Spinner_android_prompt = 5331;
        public static final int Spinner_popupTheme = 5333;
        /**
         * StateListDrawableItem is listed ahead of StateListDrawable because 'I' sorts before '_'.
         * Its value, 5340, still comes after that group's 5334 to 5339.
         */
        public static final int StateListDrawableItem_android_drawable = 5340;
        public static final int StateListDrawable_android_constantSize = 5337;
        public static final int StateListDrawable_android_dither = 5334;
        public static final int StateListDrawable_android_enterFadeDuration = 5338;
        public static final int StateListDrawable_android_exitFadeDuration = 5339;
        public static final int StateListDrawable_android_variablePadding = 5336;
        public static final int StateListDrawable_android_visible = 5335;
        /**
         * SwitchCompat's android_ entries take 5341 to 5343, with textOn below textOff. The other
         * attributes count up from showText at 5344.
         */
        public static final int SwitchCompat_android_textOff = 5342;
        public static final int SwitchCompat_android_textOn = 5341;
        public static final int SwitchCompat_android_thumb = 5343;
        public static final int SwitchCompat_showText = 5344;
        public static final int SwitchCompat_splitTrack = 5345;
        public static final int SwitchCompat_switchMinWidth = 5346;
        public static final int SwitchCompat_switchPadding = 5347;
        public static final int SwitchCompat_switchTextAppearance = 5348;
        public static final int SwitchCompat_thumbTextPadding = 5349;
        public static final int SwitchCompat_thumbTint = 5350;
        public static final int SwitchCompat_thumbTintMode = 5351;
        public static final int SwitchCompat_track = 5352;
        public static final int SwitchCompat_trackTint = 5353;
        public static final int SwitchCompat_trackTintMode = 5354;
        public static final int TabItem_android_icon = 5355;
        public static final int TabItem_android_layout = 5356;
        public static final int TabItem_android_text = 5357;
        public static final int TabLayout_tabBackground = 5358;
        public static final int TabLayout_tabContentStart = 5359;
        public static final int TabLayout_tabGravity = 5360;
        public static final int TabLayout_tabIconTint = 5361;
        public static final int TabLayout_tabIconTintMode = 5362;
        public static final int TabLayout_tabIndicator = 5363;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5364;
        public static final int TabLayout_tabIndicatorColor = 5365;
        public static final int TabLayout_tabIndicatorFullWidth = 5366;
        public static final int TabLayout_tabIndicatorGravity = 5367;
        public static final int TabLayout_tabIndicatorHeight = 5368;
        public static final int TabLayout_tabInlineLabel = 5369;
        public static final int TabLayout_tabMaxWidth = 5370;
        public static final int TabLayout_tabMinWidth = 5371;
        public static final int TabLayout_tabMode = 5372;
        public static final int TabLayout_tabPadding = 5373;
        public static final int TabLayout_tabPaddingBottom = 5374;
        public static final int TabLayout_tabPaddingEnd = 5375;
        public static final int TabLayout_tabPaddingStart = 5376;
        public static final int TabLayout_tabPaddingTop = 5377;
        public static final int TabLayout_tabRippleColor = 5378;
        public static final int TabLayout_tabSelectedTextColor = 5379;
        public static final int TabLayout_tabTextAppearance = 5380;
        public static final int TabLayout_tabTextColor = 5381;
        public static final int TabLayout_tabUnboundedRipple = 5382;
        /**
         * TextAppearance's twelve android_ entries fill 5383 to 5394, with textSize lowest and
         * textFontWeight highest. The four non-android entries follow at 5395 to 5398.
         */
        public static final int TextAppearance_android_fontFamily = 5393;
        public static final int TextAppearance_android_shadowColor = 5389;
        public static final int TextAppearance_android_shadowDx = 5390;
        public static final int TextAppearance_android_shadowDy = 5391;
        public static final int TextAppearance_android_shadowRadius = 5392;
        public static final int TextAppearance_android_textColor = 5386;
        public static final int TextAppearance_android_textColorHint = 5387;
        public static final int TextAppearance_android_textColorLink = 5388;
        public static final int TextAppearance_android_textFontWeight = 5394;
        public static final int TextAppearance_android_textSize = 5383;
        public static final int TextAppearance_android_textStyle = 5385;
        public static final int TextAppearance_android_typeface = 5384;
        public static final int TextAppearance_fontFamily = 5395;
        public static final int TextAppearance_fontVariationSettings = 5396;
        public static final int TextAppearance_textAllCaps = 5397;
        public static final int TextAppearance_textLocale = 5398;
        /**
         * TextInputLayout_android_hint is 5400, one above android_textColorHint at 5399, although
         * it sorts first.
         */
        public static final int TextInputLayout_android_hint = 5400;
        public static final int TextInputLayout_android_textColorHint = 5399;
        public static final int TextInputLayout_boxBackgroundColor = 5401;
        public static final int TextInputLayout_boxBackgroundMode = 5402;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5403;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5404;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5405;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5406;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5407;
        public static final int TextInputLayout_boxStrokeColor = 5408;
        public static final int TextInputLayout_boxStrokeWidth = 5409;
        public static final int TextInputLayout_counterEnabled = 5410;
        public static final int TextInputLayout_counterMaxLength = 5411;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5412;
        public static final int TextInputLayout_counterTextAppearance = 5413;
        public static final int TextInputLayout_errorEnabled = 5414;
        public static final int TextInputLayout_errorTextAppearance = 5415;
        public static final int TextInputLayout_helperText = 5416;
        public static final int TextInputLayout_helperTextEnabled = 5417;
        public static final int TextInputLayout_helperTextTextAppearance = 5418;
        public static final int TextInputLayout_hintAnimationEnabled = 5419;
        public static final int TextInputLayout_hintEnabled = 5420;
        public static final int TextInputLayout_hintTextAppearance = 5421;
        public static final int TextInputLayout_passwordToggleContentDescription = 5422;
        public static final int TextInputLayout_passwordToggleDrawable = 5423;
        public static final int TextInputLayout_passwordToggleEnabled = 5424;
        public static final int TextInputLayout_passwordToggleTint = 5425;
        public static final int TextInputLayout_passwordToggleTintMode = 5426;
        /**
         * ThemeEnforcement is listed before Themes because 'E' sorts before 's'. Its values, 5427
         * to 5429, also come first.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5427;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5428;
        public static final int ThemeEnforcement_enforceTextAppearance = 5429;
        public static final int Themes_PagerIndicatorStyle = 5430;
        public static final int Themes_SliderStyle = 5431;
        public static final int Toolbar_android_gravity = 5432;
        public static final int Toolbar_android_minHeight = 5433;
        public static final int Toolbar_buttonGravity = 5434;
        public static final int Toolbar_collapseContentDescription = 5435;
        public static final int Toolbar_collapseIcon = 5436;
        public static final int Toolbar_contentInsetEnd = 5437;
        public static final int Toolbar_contentInsetEndWithActions = 5438;
        public static final int Toolbar_contentInsetLeft = 5439;
        public static final int Toolbar_contentInsetRight = 5440;
        public static final int Toolbar_contentInsetStart = 5441;
        public static final int Toolbar_contentInsetStartWithNavigation = 5442;
        public static final int Toolbar_logo = 5443;
        public static final int Toolbar_logoDescription = 5444;
        public static final int Toolbar_maxButtonHeight = 5445;
        public static final int Toolbar_menu = 5446;
        public static final int Toolbar_navigationContentDescription = 5447;
        public static final int Toolbar_navigationIcon = 5448;
        public static final int Toolbar_popupTheme = 5449;
        public static final int Toolbar_subtitle = 5450;
        public static final int Toolbar_subtitleTextAppearance = 5451;
        public static final int Toolbar_subtitleTextColor = 5452;
        public static final int Toolbar_title = 5453;
        public static final int Toolbar_titleMargin = 5454;
        public static final int Toolbar_titleMarginBottom = 5455;
        public static final int Toolbar_titleMarginEnd = 5456;
        public static final int Toolbar_titleMarginStart = 5457;
        public static final int Toolbar_titleMarginTop = 5458;
        public static final int Toolbar_titleMargins = 5459;
        public static final int Toolbar_titleTextAppearance = 5460;
        public static final int Toolbar_titleTextColor = 5461;
        /**
         * View_android_theme, 5462, is lower than View_android_focusable, 5463, though it is
         * listed second. The unprefixed View_theme is a separate constant, 5466.
         */
        public static final int View_android_focusable = 5463;
        public static final int View_android_theme = 5462;
        public static final int View_paddingEnd = 5464;
        public static final int View_paddingStart = 5465;
        public static final int View_theme = 5466;
        public static final int ViewBackgroundHelper_android_background = 5467;
        public static final int ViewBackgroundHelper_backgroundTint = 5468;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5469;
        /**
         * All three ViewStubCompat entries carry the android_ prefix, so none of them follow name
         * order. Here inflatedId is 5472, above layout at 5471.
         */
        public static final int ViewStubCompat_android_id = 5470;
        public static final int ViewStubCompat_android_inflatedId = 5472;
        public static final int ViewStubCompat_android_layout = 5471;
        public static final int VisaCheckoutButton_animation = 5473;
        public static final int VisaCheckoutButton_buttonColor = 5474;
        public static final int VisaCheckoutButton_buttonHeight = 5475;
        public static final int VisaCheckoutButton_buttonWidth = 5476;
        /**
         * This group begins with a lowercase letter, so it sorts after every capitalised group and
         * holds the top of the range, 5477 to 5482.
         */
        public static final int expandableLayout_ael_defaultChildIndex = 5477;
        public static final int expandableLayout_ael_defaultPosition = 5478;
        public static final int expandableLayout_ael_duration = 5479;
        public static final int expandableLayout_ael_expanded = 5480;
        public static final int expandableLayout_ael_interpolator = 5481;
        public static final int expandableLayout_ael_orientation = 5482;
    }

    /**
     * These values, 3899 and 3902, lie below every value in styleable, so no style constant equals
     * a styleable constant.
     */
    public static final class style {
        /**
         * The two shown style values are 3 apart, not consecutive. Refer to each by name and never
         * by distance from another.
         */
        public static final int ActionBar_Title = 3899;
        public static final int AlertDialogTheme = 3902;
    }
}

package mx.com.ia.cinepolis4;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into any class that refers to them when that class is
 * compiled. After a value changes, those classes keep the old number until they are recompiled
 * too.
 */
public final class R2 {

  /**
   * Being constant expressions, these fields can be used where Java accepts only constants, such
   * as case labels and annotation element values. Values are distinct across the whole class. A
   * new entry needs a number no other field uses, or two names would match the same case label.
   */
  public static final class styleable {

    /**
     * Listing order is not numeric order. This entry is 4507, one past the last ActionBar_ value
     * (ActionBar_titleTextStyle, 4506), yet it is listed before all of them. Look up the number
     * itself rather than counting position in the list.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4507;
    /**
     * The ActionBar_ group runs from 4478 to 4506 without gaps: 29 names for 29 values. Inserting
     * a name in the middle would need a free number or a shift of every later value, and a shift
     * only reaches other classes once they are recompiled.
     */
    public static final int ActionBar_background = 4478;
    public static final int ActionBar_backgroundSplit = 4479;
    public static final int ActionBar_backgroundStacked = 4480;
    public static final int ActionBar_contentInsetEnd = 4481;
    public static final int ActionBar_contentInsetEndWithActions = 4482;
    public static final int ActionBar_contentInsetLeft = 4483;
    public static final int ActionBar_contentInsetRight = 4484;
    public static final int ActionBar_contentInsetStart = 4485;
    public static final int ActionBar_contentInsetStartWithNavigation = 4486;
    public static final int ActionBar_customNavigationLayout = 4487;
    public static final int ActionBar_displayOptions = 4488;
    public static final int ActionBar_divider = 4489;
    public static final int ActionBar_elevation = 4490;
    public static final int ActionBar_height = 4491;
    public static final int ActionBar_hideOnContentScroll = 4492;
    public static final int ActionBar_homeAsUpIndicator = 4493;
    public static final int ActionBar_homeLayout = 4494;
    public static final int ActionBar_icon = 4495;
    public static final int ActionBar_indeterminateProgressStyle = 4496;
    public static final int ActionBar_itemPadding = 4497;
    public static final int ActionBar_logo = 4498;
    public static final int ActionBar_navigationMode = 4499;
    public static final int ActionBar_popupTheme = 4500;
    public static final int ActionBar_progressBarPadding = 4501;
    public static final int ActionBar_progressBarStyle = 4502;
    public static final int ActionBar_subtitle = 4503;
    public static final int ActionBar_subtitleTextStyle = 4504;
    public static final int ActionBar_title = 4505;
    public static final int ActionBar_titleTextStyle = 4506;
    public static final int ActionMenuItemView_android_minWidth = 4508;
    public static final int ActionMode_background = 4509;
    public static final int ActionMode_backgroundSplit = 4510;
    public static final int ActionMode_closeItemLayout = 4511;
    public static final int ActionMode_height = 4512;
    public static final int ActionMode_subtitleTextStyle = 4513;
    public static final int ActionMode_titleTextStyle = 4514;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4515;
    public static final int ActivityChooserView_initialActivityCount = 4516;
    public static final int AlertDialog_android_layout = 4517;
    public static final int AlertDialog_buttonIconDimen = 4518;
    public static final int AlertDialog_buttonPanelSideLayout = 4519;
    public static final int AlertDialog_listItemLayout = 4520;
    public static final int AlertDialog_listLayout = 4521;
    public static final int AlertDialog_multiChoiceItemLayout = 4522;
    public static final int AlertDialog_showTitle = 4523;
    public static final int AlertDialog_singleChoiceItemLayout = 4524;
    /**
     * Within this group the values follow neither listing order nor name order. dither is 4525,
     * visible 4526, variablePadding 4527, constantSize 4528, then the fade durations at 4529 and
     * 4530. Code must never assume constantSize is the lowest value here just because it is listed
     * first.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4528;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4525;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4529;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4530;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4527;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4526;
    public static final int AnimatedStateListDrawableItem_android_drawable = 4532;
    public static final int AnimatedStateListDrawableItem_android_id = 4531;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4533;
    /**
     * fromId is 4535 and toId is 4534, so the "to" value is numerically before the "from" value.
     * Anything that derives one from the other by adding or subtracting 1 has to go by these
     * numbers.
     */
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4535;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4536;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4534;
    /**
     * The AppBarLayoutStates_ values (4543–4546) are listed before AppBarLayout_ but come after it
     * numerically. AppBarLayout_ starts at 4537, and AppBarLayout_Layout_ follows at 4547–4548.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4543;
    public static final int AppBarLayoutStates_state_collapsible = 4544;
    public static final int AppBarLayoutStates_state_liftable = 4545;
    public static final int AppBarLayoutStates_state_lifted = 4546;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4547;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4548;
    /**
     * The android_ entries of AppBarLayout hold the three lowest values of that group, 4537–4539,
     * even though they are listed after the Layout_ entries.
     */
    public static final int AppBarLayout_android_background = 4537;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4538;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4539;
    public static final int AppBarLayout_elevation = 4540;
    public static final int AppBarLayout_expanded = 4541;
    public static final int AppBarLayout_liftOnScroll = 4542;
    public static final int AppCompatImageView_android_src = 4549;
    public static final int AppCompatImageView_srcCompat = 4550;
    public static final int AppCompatImageView_tint = 4551;
    public static final int AppCompatImageView_tintMode = 4552;
    public static final int AppCompatSeekBar_android_thumb = 4553;
    public static final int AppCompatSeekBar_tickMark = 4554;
    public static final int AppCompatSeekBar_tickMarkTint = 4555;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4556;
    /**
     * In AppCompatTextHelper the lowest value, 4557, belongs to android_textAppearance, which is
     * listed last. The drawable entries run Top 4558, Bottom 4559, Left 4560, Right 4561, Start
     * 4562, End 4563, which is not the order in which they are listed.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 4559;
    public static final int AppCompatTextHelper_android_drawableEnd = 4563;
    public static final int AppCompatTextHelper_android_drawableLeft = 4560;
    public static final int AppCompatTextHelper_android_drawableRight = 4561;
    public static final int AppCompatTextHelper_android_drawableStart = 4562;
    public static final int AppCompatTextHelper_android_drawableTop = 4558;
    public static final int AppCompatTextHelper_android_textAppearance = 4557;
    public static final int AppCompatTextView_android_textAppearance = 4564;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 4565;
    public static final int AppCompatTextView_autoSizeMinTextSize = 4566;
    public static final int AppCompatTextView_autoSizePresetSizes = 4567;
    public static final int AppCompatTextView_autoSizeStepGranularity = 4568;
    public static final int AppCompatTextView_autoSizeTextType = 4569;
    public static final int AppCompatTextView_drawableBottomCompat = 4570;
    public static final int AppCompatTextView_drawableEndCompat = 4571;
    public static final int AppCompatTextView_drawableLeftCompat = 4572;
    public static final int AppCompatTextView_drawableRightCompat = 4573;
    public static final int AppCompatTextView_drawableStartCompat = 4574;
    public static final int AppCompatTextView_drawableTint = 4575;
    public static final int AppCompatTextView_drawableTintMode = 4576;
    public static final int AppCompatTextView_drawableTopCompat = 4577;
    public static final int AppCompatTextView_emojiCompatEnabled = 4578;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 4579;
    public static final int AppCompatTextView_fontFamily = 4580;
    public static final int AppCompatTextView_fontVariationSettings = 4581;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 4582;
    public static final int AppCompatTextView_lineHeight = 4583;
    public static final int AppCompatTextView_textAllCaps = 4584;
    public static final int AppCompatTextView_textLocale = 4585;
    /**
     * The AppCompatTheme_ group spans 4586 to 4712, 127 values in all. Its first two numbers, 4586
     * and 4587, belong to the android_ entries that are listed further down. This entry is
     * therefore third numerically, not first.
     */
    public static final int AppCompatTheme_actionBarDivider = 4588;
    public static final int AppCompatTheme_actionBarItemBackground = 4589;
    public static final int AppCompatTheme_actionBarPopupTheme = 4590;
    public static final int AppCompatTheme_actionBarSize = 4591;
    public static final int AppCompatTheme_actionBarSplitStyle = 4592;
    public static final int AppCompatTheme_actionBarStyle = 4593;
    public static final int AppCompatTheme_actionBarTabBarStyle = 4594;
    public static final int AppCompatTheme_actionBarTabStyle = 4595;
    public static final int AppCompatTheme_actionBarTabTextStyle = 4596;
    public static final int AppCompatTheme_actionBarTheme = 4597;
    public static final int AppCompatTheme_actionBarWidgetTheme = 4598;
    public static final int AppCompatTheme_actionButtonStyle = 4599;
    public static final int AppCompatTheme_actionDropDownStyle = 4600;
    public static final int AppCompatTheme_actionMenuTextAppearance = 4601;
    public static final int AppCompatTheme_actionMenuTextColor = 4602;
    public static final int AppCompatTheme_actionModeBackground = 4603;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 4604;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 4605;
    public static final int AppCompatTheme_actionModeCloseDrawable = 4606;
    public static final int AppCompatTheme_actionModeCopyDrawable = 4607;
    public static final int AppCompatTheme_actionModeCutDrawable = 4608;
    public static final int AppCompatTheme_actionModeFindDrawable = 4609;
    public static final int AppCompatTheme_actionModePasteDrawable = 4610;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 4611;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 4612;
    public static final int AppCompatTheme_actionModeShareDrawable = 4613;
    public static final int AppCompatTheme_actionModeSplitBackground = 4614;
    public static final int AppCompatTheme_actionModeStyle = 4615;
    public static final int AppCompatTheme_actionModeTheme = 4616;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 4617;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 4618;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 4619;
    public static final int AppCompatTheme_activityChooserViewStyle = 4620;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4621;
    public static final int AppCompatTheme_alertDialogCenterButtons = 4622;
    public static final int AppCompatTheme_alertDialogStyle = 4623;
    public static final int AppCompatTheme_alertDialogTheme = 4624;
    /**
     * These two android_ entries hold the lowest AppCompatTheme_ values, 4586 and 4587. A range
     * check over the group has to start at 4586, not at the value of the first listed name.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 4586;
    public static final int AppCompatTheme_android_windowAnimationStyle = 4587;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 4625;
    public static final int AppCompatTheme_borderlessButtonStyle = 4626;
    public static final int AppCompatTheme_buttonBarButtonStyle = 4627;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4628;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4629;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4630;
    public static final int AppCompatTheme_buttonBarStyle = 4631;
    public static final int AppCompatTheme_buttonStyle = 4632;
    public static final int AppCompatTheme_buttonStyleSmall = 4633;
    public static final int AppCompatTheme_checkboxStyle = 4634;
    public static final int AppCompatTheme_checkedTextViewStyle = 4635;
    public static final int AppCompatTheme_colorAccent = 4636;
    public static final int AppCompatTheme_colorBackgroundFloating = 4637;
    public static final int AppCompatTheme_colorButtonNormal = 4638;
    public static final int AppCompatTheme_colorControlActivated = 4639;
    public static final int AppCompatTheme_colorControlHighlight = 4640;
    public static final int AppCompatTheme_colorControlNormal = 4641;
    public static final int AppCompatTheme_colorError = 4642;
    public static final int AppCompatTheme_colorPrimary = 4643;
    public static final int AppCompatTheme_colorPrimaryDark = 4644;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 4645;
    public static final int AppCompatTheme_controlBackground = 4646;
    public static final int AppCompatTheme_dialogCornerRadius = 4647;
    public static final int AppCompatTheme_dialogPreferredPadding = 4648;
    public static final int AppCompatTheme_dialogTheme = 4649;
    public static final int AppCompatTheme_dividerHorizontal = 4650;
    public static final int AppCompatTheme_dividerVertical = 4651;
    public static final int AppCompatTheme_dropDownListViewStyle = 4652;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4653;
    public static final int AppCompatTheme_editTextBackground = 4654;
    public static final int AppCompatTheme_editTextColor = 4655;
    public static final int AppCompatTheme_editTextStyle = 4656;
    public static final int AppCompatTheme_homeAsUpIndicator = 4657;
    public static final int AppCompatTheme_imageButtonStyle = 4658;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4659;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4660;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4661;
    public static final int AppCompatTheme_listDividerAlertDialog = 4662;
    public static final int AppCompatTheme_listMenuViewStyle = 4663;
    public static final int AppCompatTheme_listPopupWindowStyle = 4664;
    public static final int AppCompatTheme_listPreferredItemHeight = 4665;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 4666;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 4667;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4668;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4669;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 4670;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 4671;
    public static final int AppCompatTheme_panelBackground = 4672;
    public static final int AppCompatTheme_panelMenuListTheme = 4673;
    public static final int AppCompatTheme_panelMenuListWidth = 4674;
    public static final int AppCompatTheme_popupMenuStyle = 4675;
    public static final int AppCompatTheme_popupWindowStyle = 4676;
    public static final int AppCompatTheme_radioButtonStyle = 4677;
    public static final int AppCompatTheme_ratingBarStyle = 4678;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 4679;
    public static final int AppCompatTheme_ratingBarStyleSmall = 4680;
    public static final int AppCompatTheme_searchViewStyle = 4681;
    public static final int AppCompatTheme_seekBarStyle = 4682;
    public static final int AppCompatTheme_selectableItemBackground = 4683;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4684;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 4685;
    public static final int AppCompatTheme_spinnerStyle = 4686;
    public static final int AppCompatTheme_switchStyle = 4687;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4688;
    public static final int AppCompatTheme_textAppearanceListItem = 4689;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 4690;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 4691;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4692;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4693;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4694;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4695;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 4696;
    public static final int AppCompatTheme_textColorSearchUrl = 4697;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4698;
    public static final int AppCompatTheme_toolbarStyle = 4699;
    public static final int AppCompatTheme_tooltipForegroundColor = 4700;
    public static final int AppCompatTheme_tooltipFrameBackground = 4701;
    public static final int AppCompatTheme_viewInflaterClass = 4702;
    public static final int AppCompatTheme_windowActionBar = 4703;
    public static final int AppCompatTheme_windowActionBarOverlay = 4704;
    public static final int AppCompatTheme_windowActionModeOverlay = 4705;
    public static final int AppCompatTheme_windowFixedHeightMajor = 4706;
    public static final int AppCompatTheme_windowFixedHeightMinor = 4707;
    public static final int AppCompatTheme_windowFixedWidthMajor = 4708;
    public static final int AppCompatTheme_windowFixedWidthMinor = 4709;
    public static final int AppCompatTheme_windowMinWidthMajor = 4710;
    public static final int AppCompatTheme_windowMinWidthMinor = 4711;
    public static final int AppCompatTheme_windowNoTitle = 4712;
    public static final int AutofitTextView_minTextSize = 4713;
    public static final int AutofitTextView_precision = 4714;
    public static final int AutofitTextView_sizeToFit = 4715;
    public static final int BottomAppBar_backgroundTint = 4716;
    public static final int BottomAppBar_fabAlignmentMode = 4717;
    public static final int BottomAppBar_fabCradleMargin = 4718;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4719;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4720;
    public static final int BottomAppBar_hideOnScroll = 4721;
    public static final int BottomNavigationView_elevation = 4722;
    public static final int BottomNavigationView_itemBackground = 4723;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4724;
    public static final int BottomNavigationView_itemIconSize = 4725;
    public static final int BottomNavigationView_itemIconTint = 4726;
    public static final int BottomNavigationView_itemTextAppearanceActive = 4727;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 4728;
    public static final int BottomNavigationView_itemTextColor = 4729;
    public static final int BottomNavigationView_labelVisibilityMode = 4730;
    public static final int BottomNavigationView_menu = 4731;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4732;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4733;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4734;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4735;
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 4736;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 4737;
    public static final int ButtonBarLayout_allowStacking = 4738;
    public static final int Capability_queryPatterns = 4739;
    public static final int Capability_shortcutMatchRequired = 4740;
    public static final int CardView_android_minWidth = 4741;
    public static final int CardView_android_minHeight = 4742;
    public static final int CardView_cardBackgroundColor = 4743;
    public static final int CardView_cardCornerRadius = 4744;
    public static final int CardView_cardElevation = 4745;
    public static final int CardView_cardMaxElevation = 4746;
    public static final int CardView_cardPreventCornerOverlap = 4747;
    public static final int CardView_cardUseCompatPadding = 4748;
    public static final int CardView_contentPadding = 4749;
    public static final int CardView_contentPaddingBottom = 4750;
    public static final int CardView_contentPaddingLeft = 4751;
    public static final int CardView_contentPaddingRight = 4752;
    public static final int CardView_contentPaddingTop = 4753;
    public static final int CheckedTextView_android_checkMark = 4754;
    public static final int CheckedTextView_checkMarkCompat = 4755;
    public static final int CheckedTextView_checkMarkTint = 4756;
    public static final int CheckedTextView_checkMarkTintMode = 4757;
    /**
     * Here the android_ entries are listed in value order (4758 to 4762) rather than by name.
     * textAppearance comes before ellipsize, so neither ordering can be relied on across groups.
     */
    public static final int Chip_android_textAppearance = 4758;
    public static final int Chip_android_ellipsize = 4759;
    public static final int Chip_android_maxWidth = 4760;
    public static final int Chip_android_text = 4761;
    public static final int Chip_android_checkable = 4762;
    public static final int Chip_checkedIcon = 4763;
    public static final int Chip_checkedIconEnabled = 4764;
    public static final int Chip_checkedIconVisible = 4765;
    public static final int Chip_chipBackgroundColor = 4766;
    public static final int Chip_chipCornerRadius = 4767;
    public static final int Chip_chipEndPadding = 4768;
    public static final int Chip_chipIcon = 4769;
    public static final int Chip_chipIconEnabled = 4770;
    public static final int Chip_chipIconSize = 4771;
    public static final int Chip_chipIconTint = 4772;
    public static final int Chip_chipIconVisible = 4773;
    public static final int Chip_chipMinHeight = 4774;
    public static final int Chip_chipStartPadding = 4775;
    public static final int Chip_chipStrokeColor = 4776;
    public static final int Chip_chipStrokeWidth = 4777;
    public static final int Chip_closeIcon = 4778;
    public static final int Chip_closeIconEnabled = 4779;
    public static final int Chip_closeIconEndPadding = 4780;
    public static final int Chip_closeIconSize = 4781;
    public static final int Chip_closeIconStartPadding = 4782;
    public static final int Chip_closeIconTint = 4783;
    public static final int Chip_closeIconVisible = 4784;
    public static final int Chip_hideMotionSpec = 4785;
    public static final int Chip_iconEndPadding = 4786;
    public static final int Chip_iconStartPadding = 4787;
    public static final int Chip_rippleColor = 4788;
    public static final int Chip_showMotionSpec = 4789;
    public static final int Chip_textEndPadding = 4790;
    public static final int Chip_textStartPadding = 4791;
    /**
     * ChipGroup_ continues directly after the last Chip_ value: Chip_textStartPadding is 4791 and
     * ChipGroup_checkedChip is 4792.
     */
    public static final int ChipGroup_checkedChip = 4792;
    public static final int ChipGroup_chipSpacing = 4793;
    public static final int ChipGroup_chipSpacingHorizontal = 4794;
    public static final int ChipGroup_chipSpacingVertical = 4795;
    public static final int ChipGroup_singleLine = 4796;
    public static final int ChipGroup_singleSelection = 4797;
    public static final int CircleImageView_civ_border_color = 4798;
    public static final int CircleImageView_civ_border_overlay = 4799;
    public static final int CircleImageView_civ_border_width = 4800;
    public static final int CircleImageView_civ_circle_background_color = 4801;
    public static final int CircleImageView_civ_fill_color = 4802;
    /**
     * This entry and the two CollapsingToolbarLayout_Layout_ entries hold 4819–4821, above every
     * plain CollapsingToolbarLayout_ value listed after them (4803–4808).
     */
    public static final int CollapsingToolbarLayoutExtension_maxLines = 4819;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4820;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4821;
    /**
     * The plain CollapsingToolbarLayout_ entries start at 4803, one past
     * CircleImageView_civ_fill_color (4802).
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4803;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4804;
    public static final int CollapsingToolbarLayout_contentScrim = 4805;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4806;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4807;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4808;
  }
}

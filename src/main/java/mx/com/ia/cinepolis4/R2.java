/*
 * Holds named integer constants, grouped into three nested holder classes (styleable, style and
 * string), for code elsewhere to reference by name instead of by literal number. Each field is a
 * public static final int set to a literal, so it is a compile-time constant that Java copies into
 * every class that reads it; callers must be recompiled whenever a value here changes. The three
 * groups use separate numeric ranges: string spans 2887 to 2915, style 3899 to 4477 and styleable
 * 4478 to 5482, so no number is shared between groups. Declaration order follows the text of the
 * field names, not the numeric order of the values.
 */
package mx.com.ia.cinepolis4;

/**
 * Declares no instance fields or methods, so the nested classes are always read statically, for
 * example R2.string.abc_search_hint yields 2910 with no R2 object needed.
 */
public final class R2 {
  /**
   * Field names take the form Group_attribute, such as ActionBar_title, and each group takes one
   * run of values. Within a run, names containing android_ take the lowest numbers, and the other
   * names follow in alphabetical order. Because fields are listed by full name while values are
   * assigned by group, reading down the list does not give rising numbers; search for the name
   * instead of relying on neighbouring lines.
   */
  public static final class styleable {
    /**
     * Listed first because the text "ActionBarLayout" sorts before "ActionBar_" ('L' comes before
     * '_' in character order), yet its value 4507 comes right after the last ActionBar_ value
     * 4506, since values follow the shorter group name first.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4507;
    /**
     * The ActionBar_ run spans 4478 to 4506, 29 constants matching the 29 lines here, and 4478 is
     * the lowest value anywhere in styleable.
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
    /**
     * ActionBar_height (4491) and ActionMode_height (4512) share a suffix but belong to different
     * groups, so reading the wrong group's constant gives an unrelated number.
     */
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
    /**
     * Its value 4508 continues directly after ActionBarLayout's 4507, showing the group-by-group
     * numbering.
     */
    public static final int ActionMenuItemView_android_minWidth = 4508;
    /**
     * The ActionMode_ run covers 4509 to 4514; its background and backgroundSplit differ from the
     * ActionBar_ constants of the same names (4478 and 4479).
     */
    public static final int ActionMode_background = 4509;
    public static final int ActionMode_backgroundSplit = 4510;
    public static final int ActionMode_closeItemLayout = 4511;
    public static final int ActionMode_height = 4512;
    public static final int ActionMode_subtitleTextStyle = 4513;
    public static final int ActionMode_titleTextStyle = 4514;
    /**
     * Two constants, 4515 and 4516, continuing the sequence after ActionMode_titleTextStyle at
     * 4514.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4515;
    public static final int ActivityChooserView_initialActivityCount = 4516;
    /**
     * AlertDialog_android_layout takes the lowest value of its run (4517), ahead of
     * buttonIconDimen (4518), which matches the rule that android_ names come first within a
     * group.
     */
    public static final int AlertDialog_android_layout = 4517;
    public static final int AlertDialog_buttonIconDimen = 4518;
    public static final int AlertDialog_buttonPanelSideLayout = 4519;
    public static final int AlertDialog_listItemLayout = 4520;
    public static final int AlertDialog_listLayout = 4521;
    public static final int AlertDialog_multiChoiceItemLayout = 4522;
    public static final int AlertDialog_showTitle = 4523;
    public static final int AlertDialog_singleChoiceItemLayout = 4524;
    /**
     * This group lists in alphabetical order but numbers in a different one: dither 4525, visible
     * 4526, variablePadding 4527, constantSize 4528, enterFadeDuration 4529, exitFadeDuration
     * 4530. The StateListDrawable_ constants further down keep the same relative order, each
     * exactly 809 higher, for example dither 5334 minus 4525 gives 809.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4528;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4525;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4529;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4530;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4527;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4526;
    /**
     * Within this item group, id (4531) is numbered before drawable (4532) even though drawable is
     * listed first.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 4532;
    public static final int AnimatedStateListDrawableItem_android_id = 4531;
    /**
     * The transition group numbers drawable 4533, toId 4534, fromId 4535 and reversible 4536, so
     * toId precedes fromId numerically although it is listed after it.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4533;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4535;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4536;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4534;
    /**
     * The AppBarLayoutStates_ run (4543 to 4546) is numbered after the base AppBarLayout_ run
     * (4537 to 4542) and before AppBarLayout_Layout_ (4547 and 4548), although these textual
     * variants are listed first.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4543;
    public static final int AppBarLayoutStates_state_collapsible = 4544;
    public static final int AppBarLayoutStates_state_liftable = 4545;
    public static final int AppBarLayoutStates_state_lifted = 4546;
    /**
     * The two AppBarLayout_Layout_ constants are 4547 and 4548, the last of the AppBarLayout
     * family before AppCompatImageView starts at 4549.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4547;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4548;
    /**
     * The three android_ names take 4537 to 4539 in the order background, touchscreenBlocksFocus,
     * keyboardNavigationCluster, which is not alphabetical. elevation, expanded and liftOnScroll
     * then follow at 4540 to 4542.
     */
    public static final int AppBarLayout_android_background = 4537;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4538;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4539;
    public static final int AppBarLayout_elevation = 4540;
    public static final int AppBarLayout_expanded = 4541;
    public static final int AppBarLayout_liftOnScroll = 4542;
    /**
     * A run of four, 4549 to 4552, with android_src numbered first as in the other groups.
     */
    public static final int AppCompatImageView_android_src = 4549;
    public static final int AppCompatImageView_srcCompat = 4550;
    public static final int AppCompatImageView_tint = 4551;
    public static final int AppCompatImageView_tintMode = 4552;
    /**
     * The AppCompatSeekBar_ run spans 4553 to 4556; android_thumb at 4553 differs from
     * SwitchCompat_android_thumb at 5343.
     */
    public static final int AppCompatSeekBar_android_thumb = 4553;
    public static final int AppCompatSeekBar_tickMark = 4554;
    public static final int AppCompatSeekBar_tickMarkTint = 4555;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4556;
    /**
     * The seven android_ constants here number textAppearance 4557, drawableTop 4558,
     * drawableBottom 4559, drawableLeft 4560, drawableRight 4561, drawableStart 4562 and
     * drawableEnd 4563, which is neither alphabetical nor the listing order.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 4559;
    public static final int AppCompatTextHelper_android_drawableEnd = 4563;
    public static final int AppCompatTextHelper_android_drawableLeft = 4560;
    public static final int AppCompatTextHelper_android_drawableRight = 4561;
    public static final int AppCompatTextHelper_android_drawableStart = 4562;
    public static final int AppCompatTextHelper_android_drawableTop = 4558;
    public static final int AppCompatTextHelper_android_textAppearance = 4557;
    /**
     * The AppCompatTextView_ run spans 4564 to 4585, 22 constants. Its android_textAppearance
     * (4564) is a separate number from AppCompatTextHelper_android_textAppearance (4557) and
     * TextAppearance_ constants, so a lookup must use the constant of the group it reads from.
     */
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
    /**
     * AppCompatTextView_fontFamily is 4580, distinct from TextAppearance_fontFamily (5395) and
     * TextAppearance_android_fontFamily (5393); the three are not interchangeable.
     */
    public static final int AppCompatTextView_fontFamily = 4580;
    public static final int AppCompatTextView_fontVariationSettings = 4581;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 4582;
    public static final int AppCompatTextView_lineHeight = 4583;
    public static final int AppCompatTextView_textAllCaps = 4584;
    public static final int AppCompatTextView_textLocale = 4585;
    /**
     * The AppCompatTheme_ run is the longest in styleable: 127 constants from 4586 to 4712 with
     * every number in that range used once. Lines from here to alertDialogTheme rise by one from
     * 4588 to 4624, then the two android_ names hold 4586 and 4587, and the rest resume at 4625.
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
     * The lowest AppCompatTheme_ value, 4586, belongs to this android_ name, which is listed
     * mid-group because its name sorts after "alertDialog".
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
    /**
     * AppCompatTheme_colorAccent (4636) and MaterialComponentsTheme_colorAccent (5155) share a
     * suffix; the same holds for colorPrimary (4643 versus 5157) and colorPrimaryDark (4644 versus
     * 5158).
     */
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
    /**
     * AppCompatTheme_editTextStyle is 4656 while MaterialComponentsTheme_editTextStyle is 5161,
     * another same-suffix pair with unrelated values.
     */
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
    /**
     * The window-prefixed names run from 4703 to 4712 and close the AppCompatTheme_ range;
     * windowNoTitle at 4712 is its highest value.
     */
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
    /**
     * The AutofitTextView_ run, 4713 to 4715, begins one past the AppCompatTheme_ maximum 4712.
     */
    public static final int AutofitTextView_minTextSize = 4713;
    public static final int AutofitTextView_precision = 4714;
    public static final int AutofitTextView_sizeToFit = 4715;
    /**
     * A six-constant run, 4716 to 4721, following AutofitTextView_sizeToFit at 4715.
     */
    public static final int BottomAppBar_backgroundTint = 4716;
    public static final int BottomAppBar_fabAlignmentMode = 4717;
    public static final int BottomAppBar_fabCradleMargin = 4718;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4719;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4720;
    public static final int BottomAppBar_hideOnScroll = 4721;
    /**
     * The BottomNavigationView_ run spans 4722 to 4731. The suffix elevation appears in several
     * groups with different values: AppBarLayout 4540, BottomNavigationView 4722, NavigationView
     * 5247 and SnackbarLayout 5327.
     */
    public static final int BottomNavigationView_elevation = 4722;
    public static final int BottomNavigationView_itemBackground = 4723;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4724;
    public static final int BottomNavigationView_itemIconSize = 4725;
    public static final int BottomNavigationView_itemIconTint = 4726;
    public static final int BottomNavigationView_itemTextAppearanceActive = 4727;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 4728;
    public static final int BottomNavigationView_itemTextColor = 4729;
    public static final int BottomNavigationView_labelVisibilityMode = 4730;
    /**
     * BottomNavigationView_menu (4731) and NavigationView_menu (5255) are distinct constants, as
     * is Toolbar_menu (5446).
     */
    public static final int BottomNavigationView_menu = 4731;
    /**
     * The four BottomSheetBehavior_Layout_ constants are 4732 to 4735, listed and numbered in the
     * same alphabetical order.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4732;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4733;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4734;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4735;
    /**
     * The two ButtonBarContainerTheme_ names (4736, 4737), ButtonBarLayout_allowStacking (4738)
     * and the two Capability_ names (4739, 4740) form consecutive runs in name order.
     */
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 4736;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 4737;
    public static final int ButtonBarLayout_allowStacking = 4738;
    public static final int Capability_queryPatterns = 4739;
    public static final int Capability_shortcutMatchRequired = 4740;
    /**
     * The CardView_ run spans 4741 to 4753 with the android_ names first, and minWidth (4741)
     * ahead of minHeight (4742).
     */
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
    /**
     * Four constants, 4754 to 4757, with android_checkMark first.
     */
    public static final int CheckedTextView_android_checkMark = 4754;
    public static final int CheckedTextView_checkMarkCompat = 4755;
    public static final int CheckedTextView_checkMarkTint = 4756;
    public static final int CheckedTextView_checkMarkTintMode = 4757;
    /**
     * The Chip_ run spans 4758 to 4791, 34 constants. Its five android_ names take 4758 to 4762 in
     * the order textAppearance, ellipsize, maxWidth, text, checkable, which is not alphabetical;
     * the rest follow alphabetically from checkedIcon at 4763.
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
    /**
     * The Chip_ close-icon constants run from 4778 to 4784; Chip_closeIcon at 4778 is separate
     * from SearchView_closeIcon at 5302.
     */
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
    /**
     * Chip_rippleColor (4788), MaterialButton_rippleColor (5145) and TabLayout_tabRippleColor
     * (5378) are three separate numbers.
     */
    public static final int Chip_rippleColor = 4788;
    public static final int Chip_showMotionSpec = 4789;
    public static final int Chip_textEndPadding = 4790;
    public static final int Chip_textStartPadding = 4791;
    /**
     * The ChipGroup_ run, 4792 to 4797, follows the Chip_ maximum of 4791.
     */
    public static final int ChipGroup_checkedChip = 4792;
    public static final int ChipGroup_chipSpacing = 4793;
    public static final int ChipGroup_chipSpacingHorizontal = 4794;
    public static final int ChipGroup_chipSpacingVertical = 4795;
    public static final int ChipGroup_singleLine = 4796;
    public static final int ChipGroup_singleSelection = 4797;
    /**
     * The CircleImageView_ run spans 4798 to 4802, listed and numbered in the same order.
     */
    public static final int CircleImageView_civ_border_color = 4798;
    public static final int CircleImageView_civ_border_overlay = 4799;
    public static final int CircleImageView_civ_border_width = 4800;
    public static final int CircleImageView_civ_circle_background_color = 4801;
    public static final int CircleImageView_civ_fill_color = 4802;
    /**
     * Listed first because "CollapsingToolbarLayoutExtension" sorts before
     * "CollapsingToolbarLayout_", yet its value 4819 is higher than the CollapsingToolbarLayout_
     * constants shown after it, which start at 4803.
     */
    public static final int CollapsingToolbarLayoutExtension_maxLines = 4819;
    /**
     * The two CollapsingToolbarLayout_Layout_ constants are 4820 and 4821, numbered after the
     * Extension constant at 4819.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4820;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4821;
    /**
     * The CollapsingToolbarLayout_ constants shown here run from 4803 to 4808 in listing order.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 4803;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4804;
    public static final int CollapsingToolbarLayout_contentScrim = 4805;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 4806;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 4807;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 4808;
    /**
     * The MapAttrs_ constants shown here run from 5124 to 5131, each one higher than the line
     * before.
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
     * The four inset names are numbered insetLeft 5132, insetRight 5133, insetTop 5134 and
     * insetBottom 5135, while the listing starts with insetBottom.
     */
    public static final int MaterialButton_android_insetBottom = 5135;
    public static final int MaterialButton_android_insetLeft = 5132;
    public static final int MaterialButton_android_insetRight = 5133;
    public static final int MaterialButton_android_insetTop = 5134;
    /**
     * After the insets, the non-android MaterialButton_ names run alphabetically from
     * backgroundTint at 5136 to strokeWidth at 5147.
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
     * MaterialCardView_strokeColor (5148) and strokeWidth (5149) come right after
     * MaterialButton_strokeWidth (5147) and are distinct from MaterialButton's own stroke
     * constants (5146, 5147).
     */
    public static final int MaterialCardView_strokeColor = 5148;
    public static final int MaterialCardView_strokeWidth = 5149;
    /**
     * The MaterialComponentsTheme_ run spans 5150 to 5181, 32 constants, with each line one above
     * the previous and no android_ names.
     */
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
    /**
     * The eleven textAppearance constants in this group run from Body1 at 5168 to Subtitle2 at
     * 5179 in alphabetical order, so Headline1 to Headline6 occupy 5172 to 5177.
     */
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
    /**
     * The MaterialProgressBar_ run spans 5182 to 5187, with android_tint first and the mpb_ names
     * following alphabetically.
     */
    public static final int MaterialProgressBar_android_tint = 5182;
    public static final int MaterialProgressBar_mpb_progressStyle = 5183;
    public static final int MaterialProgressBar_mpb_setBothDrawables = 5184;
    public static final int MaterialProgressBar_mpb_showTrack = 5185;
    public static final int MaterialProgressBar_mpb_tintMode = 5186;
    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 5187;
    /**
     * The MaterialSpinner_ run spans 5188 to 5205, 18 constants in alphabetical order;
     * ms_thickness (5203) and ms_thickness_error (5204) are separate values.
     */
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
     * MenuGroup_ numbers enabled 5206, id 5207, visible 5208, menuCategory 5209, orderInCategory
     * 5210 and checkableBehavior 5211, so checkableBehavior is listed first but numbered last.
     */
    public static final int MenuGroup_android_checkableBehavior = 5211;
    public static final int MenuGroup_android_enabled = 5206;
    public static final int MenuGroup_android_id = 5207;
    public static final int MenuGroup_android_menuCategory = 5209;
    public static final int MenuGroup_android_orderInCategory = 5210;
    public static final int MenuGroup_android_visible = 5208;
    /**
     * The MenuItem_ run spans 5212 to 5234. The thirteen android_ names take 5212 to 5224,
     * starting with android_icon, and the non-android names actionLayout to tooltipText take 5225
     * to 5234, even though several of them are listed first.
     */
    public static final int MenuItem_actionLayout = 5225;
    public static final int MenuItem_actionProviderClass = 5226;
    public static final int MenuItem_actionViewClass = 5227;
    public static final int MenuItem_alphabeticModifiers = 5228;
    public static final int MenuItem_android_alphabeticShortcut = 5221;
    public static final int MenuItem_android_checkable = 5223;
    public static final int MenuItem_android_checked = 5215;
    public static final int MenuItem_android_enabled = 5213;
    /**
     * MenuItem_android_icon holds 5212, the lowest value in its group.
     */
    public static final int MenuItem_android_icon = 5212;
    public static final int MenuItem_android_id = 5214;
    public static final int MenuItem_android_menuCategory = 5217;
    public static final int MenuItem_android_numericShortcut = 5222;
    public static final int MenuItem_android_onClick = 5224;
    public static final int MenuItem_android_orderInCategory = 5218;
    public static final int MenuItem_android_title = 5219;
    public static final int MenuItem_android_titleCondensed = 5220;
    public static final int MenuItem_android_visible = 5216;
    /**
     * MenuItem_contentDescription (5229) is separate from the android_ names in the same group and
     * from other groups' description constants.
     */
    public static final int MenuItem_contentDescription = 5229;
    public static final int MenuItem_iconTint = 5230;
    public static final int MenuItem_iconTintMode = 5231;
    public static final int MenuItem_numericModifiers = 5232;
    public static final int MenuItem_showAsAction = 5233;
    public static final int MenuItem_tooltipText = 5234;
    /**
     * The MenuView_ run spans 5235 to 5243. Its android_ names are numbered windowAnimationStyle
     * 5235, itemTextAppearance 5236, horizontalDivider 5237, verticalDivider 5238,
     * headerBackground 5239, itemBackground 5240 and itemIconDisabledAlpha 5241;
     * preserveIconSpacing and subMenuArrow follow at 5242 and 5243.
     */
    public static final int MenuView_android_headerBackground = 5239;
    public static final int MenuView_android_horizontalDivider = 5237;
    public static final int MenuView_android_itemBackground = 5240;
    public static final int MenuView_android_itemIconDisabledAlpha = 5241;
    public static final int MenuView_android_itemTextAppearance = 5236;
    public static final int MenuView_android_verticalDivider = 5238;
    public static final int MenuView_android_windowAnimationStyle = 5235;
    public static final int MenuView_preserveIconSpacing = 5242;
    public static final int MenuView_subMenuArrow = 5243;
    /**
     * The NavigationView_ run spans 5244 to 5255 in listing order, with three android_ names
     * first.
     */
    public static final int NavigationView_android_background = 5244;
    public static final int NavigationView_android_fitsSystemWindows = 5245;
    public static final int NavigationView_android_maxWidth = 5246;
    public static final int NavigationView_elevation = 5247;
    public static final int NavigationView_headerLayout = 5248;
    /**
     * NavigationView_itemBackground (5249) differs from BottomNavigationView_itemBackground (4723)
     * and MenuView_android_itemBackground (5240).
     */
    public static final int NavigationView_itemBackground = 5249;
    public static final int NavigationView_itemHorizontalPadding = 5250;
    public static final int NavigationView_itemIconPadding = 5251;
    public static final int NavigationView_itemIconTint = 5252;
    public static final int NavigationView_itemTextAppearance = 5253;
    public static final int NavigationView_itemTextColor = 5254;
    public static final int NavigationView_menu = 5255;
    /**
     * The PagerIndicator_ run spans 5256 to 5277, 22 constants whose listing and numbering orders
     * agree.
     */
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
    /**
     * A single-constant group holding 5278.
     */
    public static final int PlayerView_autoRotation = 5278;
    /**
     * The PopupWindow_ android_ names are numbered popupBackground 5279 then popupAnimationStyle
     * 5280, the reverse of the listing; overlapAnchor is 5281 and the PopupWindowBackgroundState_
     * constant is 5282, although that one is listed before overlapAnchor.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 5280;
    public static final int PopupWindow_android_popupBackground = 5279;
    public static final int PopupWindowBackgroundState_state_above_anchor = 5282;
    public static final int PopupWindow_overlapAnchor = 5281;
    /**
     * RecycleListView_ (5283, 5284) and RecyclerView_ (5285 to 5295) are different groups whose
     * names differ by one letter; picking the wrong prefix reads a different number.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 5283;
    public static final int RecycleListView_paddingTopNoTitle = 5284;
    /**
     * RecyclerView_ numbers android_orientation 5285 before android_descendantFocusability 5286,
     * though the latter is listed first.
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
    /**
     * ScrimInsetsFrameLayout_insetForeground (5296) and
     * ScrollingViewBehavior_Layout_behavior_overlapTop (5297) are single-constant groups.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 5296;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5297;
    /**
     * The SearchView_ run spans 5298 to 5314. Its android_ names are numbered focusable 5298,
     * maxWidth 5299, inputType 5300 and imeOptions 5301; the rest run alphabetically from
     * closeIcon 5302 to voiceIcon 5314.
     */
    public static final int SearchView_android_focusable = 5298;
    public static final int SearchView_android_imeOptions = 5301;
    public static final int SearchView_android_inputType = 5300;
    /**
     * SearchView_android_maxWidth (5299) is one of five maxWidth constants, with Chip 4760,
     * NavigationView 5246, SnackbarLayout 5326 and Spinner's dropDownWidth being separate again.
     */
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
    /**
     * The SignInButton_ run spans 5315 to 5319 in alphabetical order; buttonSize at 5315 sorts
     * before button_style at 5316 because 'S' precedes '_' in character order.
     */
    public static final int SignInButton_buttonSize = 5315;
    public static final int SignInButton_button_style = 5316;
    public static final int SignInButton_colorScheme = 5317;
    public static final int SignInButton_scopeUris = 5318;
    public static final int SignInButton_text = 5319;
    /**
     * The SliderLayout_ run spans 5320 to 5323 in listing order.
     */
    public static final int SliderLayout_auto_cycle = 5320;
    public static final int SliderLayout_indicator_visibility = 5321;
    public static final int SliderLayout_pager_animation = 5322;
    public static final int SliderLayout_pager_animation_span = 5323;
    /**
     * Snackbar_ (5324, 5325) and SnackbarLayout_ (5326 to 5328) are separate groups, numbered in
     * that order.
     */
    public static final int Snackbar_snackbarButtonStyle = 5324;
    public static final int Snackbar_snackbarStyle = 5325;
    public static final int SnackbarLayout_android_maxWidth = 5326;
    public static final int SnackbarLayout_elevation = 5327;
    public static final int SnackbarLayout_maxActionInlineWidth = 5328;
    /**
     * Spinner_ numbers android_entries 5329, popupBackground 5330, prompt 5331 and dropDownWidth
     * 5332, so dropDownWidth is listed first but numbered last; popupTheme follows at 5333.
     */
    public static final int Spinner_android_dropDownWidth = 5332;
    public static final int Spinner_android_entries = 5329;
    public static final int Spinner_android_popupBackground = 5330;
    public static final int Spinner_android_prompt = 5331;
    public static final int Spinner_popupTheme = 5333;
    /**
     * Listed before the StateListDrawable_ constants because "StateListDrawableItem" sorts before
     * "StateListDrawable_", but its value 5340 is one past their highest value, exitFadeDuration
     * at 5339.
     */
    public static final int StateListDrawableItem_android_drawable = 5340;
    public static final int StateListDrawable_android_constantSize = 5337;
    public static final int StateListDrawable_android_dither = 5334;
    public static final int StateListDrawable_android_enterFadeDuration = 5338;
    public static final int StateListDrawable_android_exitFadeDuration = 5339;
    public static final int StateListDrawable_android_variablePadding = 5336;
    public static final int StateListDrawable_android_visible = 5335;
    /**
     * SwitchCompat_ numbers android_textOn 5341 before android_textOff 5342 and android_thumb
     * 5343; the rest run alphabetically from showText 5344 to trackTintMode 5354.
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
    /**
     * The TabItem_ run spans 5355 to 5357, with android_icon, layout and text in alphabetical
     * order.
     */
    public static final int TabItem_android_icon = 5355;
    public static final int TabItem_android_layout = 5356;
    public static final int TabItem_android_text = 5357;
    /**
     * The TabLayout_ run spans 5358 to 5382, 25 constants with each line one higher than the
     * previous.
     */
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
     * TextAppearance_ runs from 5383 to 5398. Its android_ names take 5383 to 5394 in the order
     * textSize, typeface, textStyle, textColor, textColorHint, textColorLink, shadowColor,
     * shadowDx, shadowDy, shadowRadius, fontFamily, textFontWeight; fontFamily,
     * fontVariationSettings, textAllCaps and textLocale follow at 5395 to 5398.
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
    /**
     * TextAppearance_fontFamily (5395) and TextAppearance_android_fontFamily (5393) live in the
     * same group but are different constants, so each must be read on its own.
     */
    public static final int TextAppearance_fontFamily = 5395;
    public static final int TextAppearance_fontVariationSettings = 5396;
    public static final int TextAppearance_textAllCaps = 5397;
    public static final int TextAppearance_textLocale = 5398;
    /**
     * TextInputLayout_ numbers android_textColorHint 5399 before android_hint 5400; the rest run
     * alphabetically from boxBackgroundColor 5401 to passwordToggleTintMode 5426.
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
     * The ThemeEnforcement_ run spans 5427 to 5429, followed by Themes_ at 5430 and 5431.
     */
    public static final int ThemeEnforcement_android_textAppearance = 5427;
    public static final int ThemeEnforcement_enforceMaterialTheme = 5428;
    public static final int ThemeEnforcement_enforceTextAppearance = 5429;
    public static final int Themes_PagerIndicatorStyle = 5430;
    public static final int Themes_SliderStyle = 5431;
    /**
     * The Toolbar_ run spans 5432 to 5461, 30 constants in listing order, with android_gravity and
     * android_minHeight first.
     */
    public static final int Toolbar_android_gravity = 5432;
    public static final int Toolbar_android_minHeight = 5433;
    public static final int Toolbar_buttonGravity = 5434;
    public static final int Toolbar_collapseContentDescription = 5435;
    public static final int Toolbar_collapseIcon = 5436;
    /**
     * The Toolbar_ contentInset constants (5437 to 5442) share suffixes with the ActionBar_ ones
     * (4481 to 4486) but have their own values.
     */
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
     * View_ numbers android_theme 5462 before android_focusable 5463, and View_theme (5466) is a
     * different constant from View_android_theme (5462).
     */
    public static final int View_android_focusable = 5463;
    public static final int View_android_theme = 5462;
    public static final int View_paddingEnd = 5464;
    public static final int View_paddingStart = 5465;
    public static final int View_theme = 5466;
    /**
     * The ViewBackgroundHelper_ run spans 5467 to 5469; its backgroundTint at 5468 differs from
     * BottomAppBar_backgroundTint 4716 and MaterialButton_backgroundTint 5136.
     */
    public static final int ViewBackgroundHelper_android_background = 5467;
    public static final int ViewBackgroundHelper_backgroundTint = 5468;
    public static final int ViewBackgroundHelper_backgroundTintMode = 5469;
    /**
     * ViewStubCompat_ numbers android_id 5470, android_layout 5471 and android_inflatedId 5472, so
     * inflatedId is listed second but numbered last.
     */
    public static final int ViewStubCompat_android_id = 5470;
    public static final int ViewStubCompat_android_inflatedId = 5472;
    public static final int ViewStubCompat_android_layout = 5471;
    /**
     * Four constants, 5473 to 5476, in listing order.
     */
    public static final int VisaCheckoutButton_animation = 5473;
    public static final int VisaCheckoutButton_buttonColor = 5474;
    public static final int VisaCheckoutButton_buttonHeight = 5475;
    public static final int VisaCheckoutButton_buttonWidth = 5476;
    /**
     * Listed last because a lowercase first letter sorts after every uppercase one, and its run
     * 5477 to 5482 also holds the highest values in styleable.
     */
    public static final int expandableLayout_ael_defaultChildIndex = 5477;
    public static final int expandableLayout_ael_defaultPosition = 5478;
    public static final int expandableLayout_ael_duration = 5479;
    public static final int expandableLayout_ael_expanded = 5480;
    public static final int expandableLayout_ael_interpolator = 5481;
    public static final int expandableLayout_ael_orientation = 5482;
  }

  /**
   * The style constants range from 3899 to 4477 and sit entirely below styleable's lowest value
   * 4478, so none of these numbers equals a styleable one.
   */
  public static final class style {
    /**
     * ActionBar_Title at 3899 is the lowest style value, and AlertDialogTheme follows at 3902.
     */
    public static final int ActionBar_Title = 3899;
    public static final int AlertDialogTheme = 3902;
    /**
     * The TextAppearance_ style run spans 4203 to 4273, 71 constants, one per line in listing
     * order from here to TextAppearance_Widget_AppCompat_Toolbar_Title.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 4203;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4204;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4205;
    public static final int TextAppearance_AppCompat_Medium = 4206;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 4207;
    public static final int TextAppearance_AppCompat_Menu = 4208;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 4209;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 4210;
    public static final int TextAppearance_AppCompat_Small = 4211;
    public static final int TextAppearance_AppCompat_Small_Inverse = 4212;
    public static final int TextAppearance_AppCompat_Subhead = 4213;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 4214;
    public static final int TextAppearance_AppCompat_Title = 4215;
    public static final int TextAppearance_AppCompat_Title_Inverse = 4216;
    public static final int TextAppearance_AppCompat_Tooltip = 4217;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 4218;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4219;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4220;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 4221;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4222;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4223;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 4224;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 4225;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 4226;
    public static final int TextAppearance_AppCompat_Widget_Button = 4227;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4228;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 4229;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 4230;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 4231;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 4232;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 4233;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 4234;
    public static final int TextAppearance_AppCompat_Widget_Switch = 4235;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4236;
    /**
     * The Compat_Notification names run 4237 to 4246, with each Media variant numbered one above
     * its base name, for example Info 4238 and Info_Media 4239.
     */
    public static final int TextAppearance_Compat_Notification = 4237;
    public static final int TextAppearance_Compat_Notification_Info = 4238;
    public static final int TextAppearance_Compat_Notification_Info_Media = 4239;
    public static final int TextAppearance_Compat_Notification_Line2 = 4240;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 4241;
    public static final int TextAppearance_Compat_Notification_Media = 4242;
    public static final int TextAppearance_Compat_Notification_Time = 4243;
    public static final int TextAppearance_Compat_Notification_Time_Media = 4244;
    public static final int TextAppearance_Compat_Notification_Title = 4245;
    public static final int TextAppearance_Compat_Notification_Title_Media = 4246;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 4247;
    public static final int TextAppearance_Design_Counter = 4248;
    public static final int TextAppearance_Design_Counter_Overflow = 4249;
    public static final int TextAppearance_Design_Error = 4250;
    public static final int TextAppearance_Design_HelperText = 4251;
    public static final int TextAppearance_Design_Hint = 4252;
    public static final int TextAppearance_Design_Snackbar_Message = 4253;
    public static final int TextAppearance_Design_Tab = 4254;
    public static final int TextAppearance_ExpandedTitle = 4255;
    public static final int TextAppearance_MaterialComponents_Body1 = 4256;
    public static final int TextAppearance_MaterialComponents_Body2 = 4257;
    public static final int TextAppearance_MaterialComponents_Button = 4258;
    public static final int TextAppearance_MaterialComponents_Caption = 4259;
    public static final int TextAppearance_MaterialComponents_Chip = 4260;
    public static final int TextAppearance_MaterialComponents_Headline1 = 4261;
    public static final int TextAppearance_MaterialComponents_Headline2 = 4262;
    public static final int TextAppearance_MaterialComponents_Headline3 = 4263;
    public static final int TextAppearance_MaterialComponents_Headline4 = 4264;
    public static final int TextAppearance_MaterialComponents_Headline5 = 4265;
    public static final int TextAppearance_MaterialComponents_Headline6 = 4266;
    public static final int TextAppearance_MaterialComponents_Overline = 4267;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 4268;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 4269;
    public static final int TextAppearance_MaterialComponents_Tab = 4270;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4271;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4272;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4273;
    /**
     * Listed ahead of Theme_ because "ThemeOverlay" sorts before "Theme_" ('O' precedes '_'), but
     * its run 4323 to 4343 is numbered after the Theme_ run that ends at 4322.
     */
    public static final int ThemeOverlay_AppCompat = 4323;
    public static final int ThemeOverlay_AppCompat_ActionBar = 4324;
    public static final int ThemeOverlay_AppCompat_Dark = 4325;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4326;
    public static final int ThemeOverlay_AppCompat_DayNight = 4327;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4328;
    public static final int ThemeOverlay_AppCompat_Dialog = 4329;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4330;
    public static final int ThemeOverlay_AppCompat_Light = 4331;
    public static final int ThemeOverlay_MaterialComponents = 4332;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 4333;
    public static final int ThemeOverlay_MaterialComponents_Dark = 4334;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4335;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 4336;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4337;
    public static final int ThemeOverlay_MaterialComponents_Light = 4338;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4339;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4340;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4341;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4342;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4343;
    /**
     * The Theme_ run spans 4274 to 4322, 49 constants, starting with Theme_AppCompat at 4274.
     */
    public static final int Theme_AppCompat = 4274;
    public static final int Theme_AppCompat_CompactMenu = 4275;
    public static final int Theme_AppCompat_DayNight = 4276;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 4277;
    public static final int Theme_AppCompat_DayNight_Dialog = 4278;
    /**
     * DialogWhenLarge is listed before Dialog_Alert because 'W' precedes '_', yet it is numbered
     * 4281, after Dialog 4278, Dialog_Alert 4279 and Dialog_MinWidth 4280. The same pattern
     * repeats for the other Dialog families, such as Theme_AppCompat_Dialog at 4283 to 4286.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4281;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4279;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4280;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 4282;
    public static final int Theme_AppCompat_Dialog = 4283;
    public static final int Theme_AppCompat_DialogWhenLarge = 4286;
    public static final int Theme_AppCompat_Dialog_Alert = 4284;
    public static final int Theme_AppCompat_Dialog_MinWidth = 4285;
    public static final int Theme_AppCompat_Empty = 4287;
    public static final int Theme_AppCompat_Light = 4288;
    public static final int Theme_AppCompat_Light_DarkActionBar = 4289;
    public static final int Theme_AppCompat_Light_Dialog = 4290;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 4293;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 4291;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4292;
    public static final int Theme_AppCompat_Light_NoActionBar = 4294;
    public static final int Theme_AppCompat_NoActionBar = 4295;
    public static final int Theme_Design = 4296;
    public static final int Theme_Design_BottomSheetDialog = 4297;
    public static final int Theme_Design_Light = 4298;
    public static final int Theme_Design_Light_BottomSheetDialog = 4299;
    public static final int Theme_Design_Light_NoActionBar = 4300;
    public static final int Theme_Design_NoActionBar = 4301;
    public static final int Theme_MaterialComponents = 4302;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 4303;
    /**
     * The Bridge variants take their own numbers, for example Theme_MaterialComponents_Bridge at
     * 4304 and Theme_MaterialComponents_Light_Bridge at 4312.
     */
    public static final int Theme_MaterialComponents_Bridge = 4304;
    public static final int Theme_MaterialComponents_CompactMenu = 4305;
    public static final int Theme_MaterialComponents_Dialog = 4306;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 4309;
    public static final int Theme_MaterialComponents_Dialog_Alert = 4307;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 4308;
    public static final int Theme_MaterialComponents_Light = 4310;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4311;
    public static final int Theme_MaterialComponents_Light_Bridge = 4312;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 4313;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4314;
    public static final int Theme_MaterialComponents_Light_Dialog = 4315;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4318;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4316;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4317;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 4319;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4320;
    public static final int Theme_MaterialComponents_NoActionBar = 4321;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4322;
    /**
     * WhiteButton (4344) and WhiteTheme (4345) sit between the ThemeOverlay_ maximum 4343 and the
     * first Widget_ value 4346.
     */
    public static final int WhiteButton = 4344;
    public static final int WhiteTheme = 4345;
    /**
     * The Widget_ run spans 4346 to 4476, 131 constants matching the 131 lines up to
     * Widget_Support_CoordinatorLayout.
     */
    public static final int Widget_AppCompat_ActionBar = 4346;
    public static final int Widget_AppCompat_ActionBar_Solid = 4347;
    public static final int Widget_AppCompat_ActionBar_TabBar = 4348;
    public static final int Widget_AppCompat_ActionBar_TabText = 4349;
    public static final int Widget_AppCompat_ActionBar_TabView = 4350;
    public static final int Widget_AppCompat_ActionButton = 4351;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 4352;
    public static final int Widget_AppCompat_ActionButton_Overflow = 4353;
    public static final int Widget_AppCompat_ActionMode = 4354;
    public static final int Widget_AppCompat_ActivityChooserView = 4355;
    public static final int Widget_AppCompat_AutoCompleteTextView = 4356;
    public static final int Widget_AppCompat_Button = 4357;
    /**
     * Widget_AppCompat_ButtonBar is listed before Widget_AppCompat_Button_Borderless but numbered
     * 4363, after Button_Borderless 4358 to Button_Small 4362, again because 'B' precedes '_' in
     * the listing while numbering takes the shorter name's family first.
     */
    public static final int Widget_AppCompat_ButtonBar = 4363;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4364;
    public static final int Widget_AppCompat_Button_Borderless = 4358;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 4359;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4360;
    public static final int Widget_AppCompat_Button_Colored = 4361;
    public static final int Widget_AppCompat_Button_Small = 4362;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 4365;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 4366;
    public static final int Widget_AppCompat_CompoundButton_Switch = 4367;
    public static final int Widget_AppCompat_DrawerArrowToggle = 4368;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 4369;
    public static final int Widget_AppCompat_EditText = 4370;
    public static final int Widget_AppCompat_ImageButton = 4371;
    public static final int Widget_AppCompat_Light_ActionBar = 4372;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 4373;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4374;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4375;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4376;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 4377;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4378;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 4379;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4380;
    public static final int Widget_AppCompat_Light_ActionButton = 4381;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4382;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4383;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4384;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 4385;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4386;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4387;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 4388;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 4389;
    public static final int Widget_AppCompat_Light_PopupMenu = 4390;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4391;
    public static final int Widget_AppCompat_Light_SearchView = 4392;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4393;
    public static final int Widget_AppCompat_ListMenuView = 4394;
    public static final int Widget_AppCompat_ListPopupWindow = 4395;
    public static final int Widget_AppCompat_ListView = 4396;
    public static final int Widget_AppCompat_ListView_DropDown = 4397;
    public static final int Widget_AppCompat_ListView_Menu = 4398;
    public static final int Widget_AppCompat_PopupMenu = 4399;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 4400;
    public static final int Widget_AppCompat_PopupWindow = 4401;
    public static final int Widget_AppCompat_ProgressBar = 4402;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 4403;
    public static final int Widget_AppCompat_RatingBar = 4404;
    public static final int Widget_AppCompat_RatingBar_Indicator = 4405;
    public static final int Widget_AppCompat_RatingBar_Small = 4406;
    public static final int Widget_AppCompat_SearchView = 4407;
    public static final int Widget_AppCompat_SearchView_ActionBar = 4408;
    public static final int Widget_AppCompat_SeekBar = 4409;
    public static final int Widget_AppCompat_SeekBar_Discrete = 4410;
    public static final int Widget_AppCompat_Spinner = 4411;
    public static final int Widget_AppCompat_Spinner_DropDown = 4412;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4413;
    public static final int Widget_AppCompat_Spinner_Underlined = 4414;
    public static final int Widget_AppCompat_TextView = 4415;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 4416;
    public static final int Widget_AppCompat_Toolbar = 4417;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4418;
    public static final int Widget_Compat_NotificationActionContainer = 4419;
    public static final int Widget_Compat_NotificationActionText = 4420;
    public static final int Widget_Design_AppBarLayout = 4421;
    public static final int Widget_Design_BottomNavigationView = 4422;
    public static final int Widget_Design_BottomSheet_Modal = 4423;
    public static final int Widget_Design_CollapsingToolbar = 4424;
    public static final int Widget_Design_FloatingActionButton = 4425;
    public static final int Widget_Design_MultilineCollapsingToolbar = 4426;
    public static final int Widget_Design_NavigationView = 4427;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 4428;
    public static final int Widget_Design_Snackbar = 4429;
    public static final int Widget_Design_TabLayout = 4430;
    public static final int Widget_Design_TextInputLayout = 4431;
    public static final int Widget_MaterialComponents_BottomAppBar = 4432;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4433;
    public static final int Widget_MaterialComponents_BottomNavigationView = 4434;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4435;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 4436;
    public static final int Widget_MaterialComponents_Button = 4437;
    public static final int Widget_MaterialComponents_Button_Icon = 4438;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 4439;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4440;
    public static final int Widget_MaterialComponents_Button_TextButton = 4441;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4442;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4443;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4444;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4445;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4446;
    public static final int Widget_MaterialComponents_CardView = 4447;
    public static final int Widget_MaterialComponents_Chip_Action = 4448;
    public static final int Widget_MaterialComponents_Chip_Choice = 4449;
    public static final int Widget_MaterialComponents_Chip_Entry = 4450;
    public static final int Widget_MaterialComponents_Chip_Filter = 4451;
    public static final int Widget_MaterialComponents_ChipGroup = 4452;
    public static final int Widget_MaterialComponents_FloatingActionButton = 4453;
    public static final int Widget_MaterialComponents_NavigationView = 4454;
    public static final int Widget_MaterialComponents_Snackbar = 4455;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4456;
    public static final int Widget_MaterialComponents_TabLayout = 4457;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 4458;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4459;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4460;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4461;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4462;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4463;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4464;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4465;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4466;
    public static final int Widget_MaterialComponents_Toolbar = 4467;
    /**
     * The MaterialProgressBar widget styles run 4468 to 4475, each NoPadding variant numbered one
     * above its base, such as Horizontal 4469 and Horizontal_NoPadding 4470.
     */
    public static final int Widget_MaterialProgressBar_ProgressBar = 4468;
    public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 4469;
    public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 4470;
    public static final int Widget_MaterialProgressBar_ProgressBar_Large = 4471;
    public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 4472;
    public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 4473;
    public static final int Widget_MaterialProgressBar_ProgressBar_Small = 4474;
    public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 4475;
    public static final int Widget_Support_CoordinatorLayout = 4476;
    /**
     * route_title at 4477 is the highest style value and is listed last because its lowercase
     * first letter sorts after every uppercase name.
     */
    public static final int route_title = 4477;
  }

  /**
   * The string constants shown here run from 2887 to 2915, one per line in listing order, and lie
   * below the style range that starts at 3899.
   */
  public static final class string {
    /**
     * Names start with an underscore because a Java identifier cannot begin with a digit; the
     * underscore also makes these sort first, so _20_percent holds the lowest value, 2887.
     */
    public static final int _20_percent = 2887;
    public static final int _30_percent = 2888;
    public static final int _50_percent = 2889;
    public static final int _ES = 2890;
    /**
     * a_m at 2891 sits between the underscore names (2887 to 2890) and the abc_ names that start
     * at 2892.
     */
    public static final int a_m = 2891;
    /**
     * The abc_ run spans 2892 to 2915, 24 constants in alphabetical order.
     */
    public static final int abc_action_bar_home_description = 2892;
    public static final int abc_action_bar_up_description = 2893;
    public static final int abc_action_menu_overflow_description = 2894;
    public static final int abc_action_mode_done = 2895;
    public static final int abc_activity_chooser_view_see_all = 2896;
    public static final int abc_activitychooserview_choose_application = 2897;
    public static final int abc_capital_off = 2898;
    public static final int abc_capital_on = 2899;
    /**
     * The abc_menu_ shortcut label constants run from 2900 to 2908, with
     * abc_prepend_shortcut_label following at 2909.
     */
    public static final int abc_menu_alt_shortcut_label = 2900;
    public static final int abc_menu_ctrl_shortcut_label = 2901;
    public static final int abc_menu_delete_shortcut_label = 2902;
    public static final int abc_menu_enter_shortcut_label = 2903;
    public static final int abc_menu_function_shortcut_label = 2904;
    public static final int abc_menu_meta_shortcut_label = 2905;
    public static final int abc_menu_shift_shortcut_label = 2906;
    public static final int abc_menu_space_shortcut_label = 2907;
    public static final int abc_menu_sym_shortcut_label = 2908;
    public static final int abc_prepend_shortcut_label = 2909;
    /**
     * abc_search_hint (2910) comes before the five abc_searchview_description_ constants (2911 to
     * 2915) because "search_" sorts before "searchview".
     */
    public static final int abc_search_hint = 2910;
    public static final int abc_searchview_description_clear = 2911;
    public static final int abc_searchview_description_query = 2912;
    public static final int abc_searchview_description_search = 2913;
    public static final int abc_searchview_description_submit = 2914;
    public static final int abc_searchview_description_voice = 2915;
  }
}

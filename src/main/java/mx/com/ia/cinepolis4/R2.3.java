package mx.com.ia.cinepolis4;

/**
 * Holder for integer constants grouped by nested class. Every field is public static final int set
 * from a literal, which makes it a compile-time constant. That lets it appear in annotation
 * attributes and switch case labels. It also means javac copies the number into every class that
 * reads it, so a changed value here has no effect on compiled callers until they are rebuilt too.
 * The class holds only static members, so an instance of it carries no state.
 */
public final class R2 {
    /**
     * Style ids are plain ints with no type of their own. Passing a constant from the string group
     * where a style id is expected still compiles, and only the value tells them apart. Within
     * this group the values run from 4203 to 4477 with no gaps and no repeats: 275 fields for 275
     * numbers. Any of them can therefore share one switch without a duplicate case label.
     */
    public static final class style {
        /**
         * The listing order and the numbering order are not the same throughout this group. Code
         * must not find one id by adding an offset to a neighbouring line. Always name the
         * constant wanted.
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
         * This block is listed before the Theme_ block but numbered after it. It runs 4323 to
         * 4343, while Theme_ runs 4274 to 4322. The listing follows character codes: 'O' (79)
         * sorts before '_' (95), so ThemeOverlay comes ahead of Theme_. The numbering instead puts
         * the underscore-continued names first.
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
         * Theme_AppCompat is 4274, one above the last TextAppearance value, 4273. The numbering
         * continues straight from the TextAppearance block even though the ThemeOverlay lines sit
         * in between.
         */
        public static final int Theme_AppCompat = 4274;
        public static final int Theme_AppCompat_CompactMenu = 4275;
        public static final int Theme_AppCompat_DayNight = 4276;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4277;
        public static final int Theme_AppCompat_DayNight_Dialog = 4278;
        /**
         * Another place where listing and numbering split. DialogWhenLarge is 4281 yet sits above
         * Dialog_Alert (4279) and Dialog_MinWidth (4280), because 'W' (87) sorts before '_' (95).
         * The same split repeats for the Dialog, Light_Dialog and MaterialComponents dialog
         * entries below.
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
         * The numbering picks up at 4344, one past the last ThemeOverlay value, 4343. That is
         * where the listing left off before Theme_ was inserted by name.
         */
        public static final int WhiteButton = 4344;
        public static final int WhiteTheme = 4345;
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
         * ButtonBar is 4363 and ButtonBar_AlertDialog 4364, listed above Button_Borderless (4358)
         * through Button_Small (4362). 'B' (66) sorts before '_' in the listing, while the
         * numbering gives every Button_ name its value first.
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
         * The only lowercase name in this group. It sorts after every capitalised name, since
         * lowercase letters have higher character codes. It also takes the group's highest value,
         * 4477.
         */
        public static final int route_title = 4477;
    }

    /**
     * String ids span 2887 to 2915: 29 fields, contiguous, each value used once. The whole range
     * lies below the style group's lowest value, 4203, so no id here equals a style id above. A
     * single switch can therefore mix constants from both groups without a duplicate case label.
     */
    public static final class string {
        /**
         * Names that open with an underscore come first, because '_' (95) precedes every lowercase
         * letter (97 and up). Here listing and numbering agree: _20_percent is 2887 and a_m is
         * 2891, one apart per line. That holds through abc_searchview_description_voice at 2915.
         */
        public static final int _20_percent = 2887;
        public static final int _30_percent = 2888;
        public static final int _50_percent = 2889;
        public static final int _ES = 2890;
        public static final int a_m = 2891;
        public static final int abc_action_bar_home_description = 2892;
        public static final int abc_action_bar_up_description = 2893;
        public static final int abc_action_menu_overflow_description = 2894;
        public static final int abc_action_mode_done = 2895;
        public static final int abc_activity_chooser_view_see_all = 2896;
        public static final int abc_activitychooserview_choose_application = 2897;
        public static final int abc_capital_off = 2898;
        public static final int abc_capital_on = 2899;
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
        public static final int abc_search_hint = 2910;
        public static final int abc_searchview_description_clear = 2911;
        public static final int abc_searchview_description_query = 2912;
        public static final int abc_searchview_description_search = 2913;
        public static final int abc_searchview_description_submit = 2914;
        public static final int abc_searchview_description_voice = 2915;
    }
}

/*
 * Holds integer identifiers named after style and theme resources as public static final int
 * fields of a class with no methods and no state beyond these numbers. Every field but one gets an
 * int literal in its declaration, which makes it a constant variable that the Java compiler copies
 * into each class that reads it. The exception, WelsafenThemeMaterial, is set by the static block
 * at the bottom, so reads of it go through the field at run time. Fields are declared in one name
 * order while their numbers follow a slightly different one, so adjacent lines do not always hold
 * adjacent values.
 */
package app.resources5;

/**
 * Final, with a private constructor that nothing here calls, so the class cannot be subclassed and
 * callers read each member as StyleIds.Name. Because the literal fields are inlined into callers,
 * changing a number here reaches already compiled classes only after they are rebuilt as well.
 */
public final class StyleIds {
  /**
   * ActionBarIcons holds 2132082688, the smallest number in the class; the largest is
   * WorkflowCommentDialogStyle at 2132084164, 1476 higher. Both lie more than fifteen million
   * below Integer.MAX_VALUE (2147483647), so every value is a positive int.
   */
  public static final int ActionBarIcons = 2132082688;

  /**
   * The fields from here through ApplyFilterButton climb by exactly one per field, so in this run
   * a value is ActionBarIcons plus its position: Animation_AppCompat_Dialog is the fifth field and
   * holds 2132082688 + 4 = 2132082692.
   */
  public static final int ActionMenu = 2132082689;

  public static final int AlertDialog_AppCompat = 2132082690;

  public static final int AlertDialog_AppCompat_Light = 2132082691;

  public static final int Animation_AppCompat_Dialog = 2132082692;

  public static final int Animation_AppCompat_DropDownUp = 2132082693;

  public static final int Animation_AppCompat_Tooltip = 2132082694;

  public static final int Animation_Design_BottomSheetDialog = 2132082695;

  /**
   * The Material3 names come before MaterialComponents here because the names first differ at '3'
   * (code 51) against 'C' (code 67). That puts Animation_MaterialComponents_BottomSheetDialog at
   * 2132082698, right after these two.
   */
  public static final int Animation_Material3_BottomSheetDialog = 2132082696;

  public static final int Animation_Material3_SideSheetDialog = 2132082697;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082698;

  /**
   * AppTextAppearance_Button (2132082699) precedes ApplyFilterButton (2132082700) because the
   * names differ at their fourth character, 'T' against 'l', and capitals sort before lower-case
   * letters. Both the declaration order and the numbering agree on this pair.
   */
  public static final int AppTextAppearance_Button = 2132082699;

  public static final int ApplyFilterButton = 2132082700;

  /**
   * Declared among the Base_ names but numbered 2132082981, which is 281 above ApplyFilterButton
   * and one above Base_v27_Theme_SplashScreen_Light (2132082980). Declaration order ranks 'P' (80)
   * before '_' (95), while the numbering places every Base_ name ahead of BaseP, so this value
   * lands after the whole Base_ block.
   */
  public static final int BasePreferenceThemeOverlay = 2132082981;

  /**
   * Numbering resumes where ApplyFilterButton stopped: 2132082700 plus one gives 2132082701 here,
   * so the Base_ run fills the gap left by BasePreferenceThemeOverlay.
   */
  public static final int Base_AlertDialog_AppCompat = 2132082701;

  public static final int Base_AlertDialog_AppCompat_Light = 2132082702;

  public static final int Base_Animation_AppCompat_Dialog = 2132082703;

  public static final int Base_Animation_AppCompat_DropDownUp = 2132082704;

  public static final int Base_Animation_AppCompat_Tooltip = 2132082705;

  /**
   * The next number after Base_CardView's 2132082706 belongs to the field two lines further down,
   * not to the next declared field. This is the first place in the Base_ run where the two orders
   * part.
   */
  public static final int Base_CardView = 2132082706;

  /**
   * Declared before Base_DialogWindowTitle_AppCompat but numbered one higher, 2132082708 against
   * 2132082707. The names differ right after Title: declaration order ranks 'B' before '_', while
   * the numbering ranks '_' first. Code that walks these fields in declaration order must not
   * assume the values rise.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082708;

  /**
   * Takes 2132082707, the value between Base_CardView (2132082706) and the field above.
   */
  public static final int Base_DialogWindowTitle_AppCompat = 2132082707;

  /**
   * The three Title_ fields take 2132082709 to 2132082711 in Icon, Panel, Text order. They are
   * declared in that same order, so the two orders agree here.
   */
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082709;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082710;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082711;

  /**
   * From here to Base_TextAppearance_Widget_AppCompat_Toolbar_Title, 53 fields take 2132082712
   * through 2132082764, one per field with no gap. The field in position n of this run is
   * therefore 2132082712 + n.
   */
  public static final int Base_TextAppearance_AppCompat = 2132082712;

  public static final int Base_TextAppearance_AppCompat_Body1 = 2132082713;

  public static final int Base_TextAppearance_AppCompat_Body2 = 2132082714;

  public static final int Base_TextAppearance_AppCompat_Button = 2132082715;

  public static final int Base_TextAppearance_AppCompat_Caption = 2132082716;

  public static final int Base_TextAppearance_AppCompat_Display1 = 2132082717;

  public static final int Base_TextAppearance_AppCompat_Display2 = 2132082718;

  public static final int Base_TextAppearance_AppCompat_Display3 = 2132082719;

  public static final int Base_TextAppearance_AppCompat_Display4 = 2132082720;

  public static final int Base_TextAppearance_AppCompat_Headline = 2132082721;

  public static final int Base_TextAppearance_AppCompat_Inverse = 2132082722;

  public static final int Base_TextAppearance_AppCompat_Large = 2132082723;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082724;

  /**
   * Follows Large_Inverse (2132082724) because Large and Light first differ at their second
   * letter, 'a' before 'i'. The Light_ prefix does not group it with the Widget_ fields that start
   * at 2132082740.
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082725;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082726;

  public static final int Base_TextAppearance_AppCompat_Medium = 2132082727;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082728;

  public static final int Base_TextAppearance_AppCompat_Menu = 2132082729;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082730;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082731;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082732;

  public static final int Base_TextAppearance_AppCompat_Small = 2132082733;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082734;

  public static final int Base_TextAppearance_AppCompat_Subhead = 2132082735;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082736;

  public static final int Base_TextAppearance_AppCompat_Title = 2132082737;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082738;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082739;

  /**
   * The Widget_ sub-run starts at 2132082740, right after Tooltip (2132082739), because 'T' sorts
   * before 'W'.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082740;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082741;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082742;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082743;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082744;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082745;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082746;

  /**
   * The bare Widget_Button name comes before Borderless_Colored, Colored and Inverse (2132082748
   * to 2132082750). A name that is a prefix of another sorts first in both orders.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082747;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082748;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082749;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082750;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082751;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082752;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082753;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082754;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082755;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082756;

  /**
   * Material3_Search (2132082757) sits between the AppCompat fields, which end at 2132082756, and
   * MaterialComponents_Badge (2132082758). 'A' < 'M' settles the first comparison and '3' < 'C'
   * the second.
   */
  public static final int Base_TextAppearance_Material3_Search = 2132082757;

  public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082758;

  public static final int Base_TextAppearance_MaterialComponents_Button = 2132082759;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082760;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082761;

  /**
   * The three Base_TextAppearance_Widget_ names come after MaterialComponents because 'W' sorts
   * above 'M', and they close the run at 2132082764.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082762;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082763;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082764;

  /**
   * The Base_ThemeOverlay_ fields are declared before the Base_Theme_ fields but numbered after
   * them. This one is 2132082810, one past Base_Theme_SplashScreen_Light (2132082809). 'O'
   * precedes '_' in declaration order but follows it in the numbering.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2132082810;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082811;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082812;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082813;

  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082814;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082815;

  public static final int Base_ThemeOverlay_AppCompat_Light = 2132082816;

  /**
   * The five Material3 overlays take 2132082817 to 2132082821. They are ordered
   * AutoCompleteTextView, BottomSheetDialog, Dialog, SideSheetDialog, TextInputEditText by their
   * first letters.
   */
  public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132082817;

  public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132082818;

  public static final int Base_ThemeOverlay_Material3_Dialog = 2132082819;

  public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 2132082820;

  public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2132082821;

  /**
   * The five MaterialComponents overlays take 2132082822 to 2132082826. The last of them tops the
   * overlay block and sits one below Base_V14_Theme_Material3_Dark (2132082827), not below the
   * next declared field, which holds 2132082765.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082822;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082823;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132082824;

  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132082825;

  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082826;

  /**
   * The Base_Theme_ numbering starts at 2132082765, one after
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2132082764). So it is the overlay block
   * above, not this run, that breaks the rising sequence.
   */
  public static final int Base_Theme_AppCompat = 2132082765;

  public static final int Base_Theme_AppCompat_CompactMenu = 2132082766;

  public static final int Base_Theme_AppCompat_Dialog = 2132082767;

  /**
   * Holds 2132082771 while the three Dialog_ fields below it hold 2132082768 to 2132082770. With
   * '_' ranked first in the numbering, Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth come
   * before DialogWhenLarge, leaving it four above Base_Theme_AppCompat_Dialog (2132082767).
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082771;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082768;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082769;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082770;

  /**
   * Light restarts one after DialogWhenLarge, at 2132082772. Light_DarkActionBar then takes
   * 2132082773.
   */
  public static final int Base_Theme_AppCompat_Light = 2132082772;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082773;

  public static final int Base_Theme_AppCompat_Light_Dialog = 2132082774;

  /**
   * Same pattern as the non-Light set: Light_Dialog is 2132082774, its three Dialog_ variants take
   * 775 to 777, and DialogWhenLarge gets 2132082778.
   */
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082778;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082775;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082776;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082777;

  /**
   * Eight Base_Theme_Material3_ fields run 2132082779 to 2132082786, four Dark then four Light.
   * Within each set the bare name is followed by BottomSheetDialog, Dialog and SideSheetDialog in
   * letter order, so no underscore comparison reorders them.
   */
  public static final int Base_Theme_Material3_Dark = 2132082779;

  public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2132082780;

  public static final int Base_Theme_Material3_Dark_Dialog = 2132082781;

  public static final int Base_Theme_Material3_Dark_SideSheetDialog = 2132082782;

  public static final int Base_Theme_Material3_Light = 2132082783;

  public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2132082784;

  public static final int Base_Theme_Material3_Light_Dialog = 2132082785;

  public static final int Base_Theme_Material3_Light_SideSheetDialog = 2132082786;

  /**
   * The MaterialComponents set begins at 2132082787, one after
   * Base_Theme_Material3_Light_SideSheetDialog. Bridge and CompactMenu then take 2132082788 and
   * 2132082789.
   */
  public static final int Base_Theme_MaterialComponents = 2132082787;

  public static final int Base_Theme_MaterialComponents_Bridge = 2132082788;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082789;

  public static final int Base_Theme_MaterialComponents_Dialog = 2132082790;

  /**
   * Dialog is 2132082790 and its four Dialog_ variants take 791 to 794, which pushes
   * DialogWhenLarge to 2132082795.
   */
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082795;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082791;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082792;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082793;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082794;

  public static final int Base_Theme_MaterialComponents_Light = 2132082796;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082797;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082798;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082799;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082800;

  /**
   * Light_Dialog is 2132082800, its variants take 801 to 804, and this field gets 2132082805, the
   * highest value among these MaterialComponents themes.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082805;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082801;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082802;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082803;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082804;

  /**
   * Holds 2132082807, two above the highest preceding MaterialComponents value (2132082805). No
   * field of this run holds 2132082806.
   */
  public static final int Base_Theme_SplashScreen = 2132082807;

  public static final int Base_Theme_SplashScreen_DayNight = 2132082808;

  public static final int Base_Theme_SplashScreen_Light = 2132082809;

  /**
   * The V14 overlays (2132082844 to 2132082849) are declared before the V14 themes (2132082827 to
   * 2132082843) but numbered after them. ThemeO versus Theme_ decides this, as it does for the
   * non-versioned Base_ blocks.
   */
  public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132082844;

  public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132082845;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082846;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082847;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082848;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082849;

  /**
   * The 17 Base_V14_Theme_ fields run 2132082827 to 2132082843 with no gap, continuing straight
   * from the last non-versioned Base_ThemeOverlay_ value, 2132082826.
   */
  public static final int Base_V14_Theme_Material3_Dark = 2132082827;

  public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132082828;

  public static final int Base_V14_Theme_Material3_Dark_Dialog = 2132082829;

  public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132082830;

  public static final int Base_V14_Theme_Material3_Light = 2132082831;

  public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132082832;

  public static final int Base_V14_Theme_Material3_Light_Dialog = 2132082833;

  public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132082834;

  public static final int Base_V14_Theme_MaterialComponents = 2132082835;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082836;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082837;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082838;

  public static final int Base_V14_Theme_MaterialComponents_Light = 2132082839;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082840;

  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082841;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082842;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082843;

  /**
   * Base_V14_Widget takes 2132082850, one past the top V14 overlay. 'W' sorts after 'T', so the
   * widget follows both Theme blocks.
   */
  public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132082850;

  /**
   * The four V21 overlays hold 2132082859 to 2132082862 yet are declared before the eight V21
   * themes, which hold 2132082851 to 2132082858.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082859;

  public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132082860;

  public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132082861;

  public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132082862;

  /**
   * The V21 themes resume at 2132082851, one past the V14 widget, because versions compare as
   * text: '1' then '4' beats '2' then '1' at the first digit.
   */
  public static final int Base_V21_Theme_AppCompat = 2132082851;

  public static final int Base_V21_Theme_AppCompat_Dialog = 2132082852;

  public static final int Base_V21_Theme_AppCompat_Light = 2132082853;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082854;

  public static final int Base_V21_Theme_MaterialComponents = 2132082855;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132082856;

  public static final int Base_V21_Theme_MaterialComponents_Light = 2132082857;

  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132082858;

  /**
   * V22, V23, V24, V26 and V28 follow one another from 2132082863 to 2132082875. The two digits
   * compare from the left, so V22 < V23 < V24 < V26 < V28.
   */
  public static final int Base_V22_Theme_AppCompat = 2132082863;

  public static final int Base_V22_Theme_AppCompat_Light = 2132082864;

  public static final int Base_V23_Theme_AppCompat = 2132082865;

  public static final int Base_V23_Theme_AppCompat_Light = 2132082866;

  /**
   * The four V24 Material3 fields take 2132082867 to 2132082870: Dark, Dark_Dialog, Light,
   * Light_Dialog.
   */
  public static final int Base_V24_Theme_Material3_Dark = 2132082867;

  public static final int Base_V24_Theme_Material3_Dark_Dialog = 2132082868;

  public static final int Base_V24_Theme_Material3_Light = 2132082869;

  public static final int Base_V24_Theme_Material3_Light_Dialog = 2132082870;

  public static final int Base_V26_Theme_AppCompat = 2132082871;

  public static final int Base_V26_Theme_AppCompat_Light = 2132082872;

  /**
   * Base_V26_Widget_AppCompat_Toolbar (2132082873) closes the V26 group, after the two V26 themes,
   * since 'W' > 'T'.
   */
  public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082873;

  public static final int Base_V28_Theme_AppCompat = 2132082874;

  public static final int Base_V28_Theme_AppCompat_Light = 2132082875;

  /**
   * The V7 fields come after V28 in both orders because names compare character by character and
   * '7' (55) exceeds '2' (50). This overlay (2132082880) is declared before the four V7 themes
   * (2132082876 to 2132082879) but numbered after them.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082880;

  public static final int Base_V7_Theme_AppCompat = 2132082876;

  public static final int Base_V7_Theme_AppCompat_Dialog = 2132082877;

  public static final int Base_V7_Theme_AppCompat_Light = 2132082878;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082879;

  /**
   * The three V7 widgets take 2132082881 to 2132082883, and the next number, 2132082884, begins
   * Base_Widget_AppCompat_.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082881;

  public static final int Base_V7_Widget_AppCompat_EditText = 2132082882;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082883;

  /**
   * The 58 Base_Widget_AppCompat_ fields span 2132082884 to 2132082941. Inside the run the
   * declared order departs from the numbered order only where a name pair differs at '_' against a
   * letter.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2132082884;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082885;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082886;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082887;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082888;

  public static final int Base_Widget_AppCompat_ActionButton = 2132082889;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082890;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082891;

  public static final int Base_Widget_AppCompat_ActionMode = 2132082892;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082893;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082894;

  public static final int Base_Widget_AppCompat_Button = 2132082895;

  /**
   * ButtonBar is declared right after Button but holds 2132082901, because the five Button_
   * variants (2132082896 to 2132082900) come first in the numbering.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2132082901;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082902;

  /**
   * Resumes at 2132082896, one after the bare Button (2132082895). Borderless, Borderless_Colored,
   * ButtonBar_AlertDialog, Colored and Small then fill 896 to 900.
   */
  public static final int Base_Widget_AppCompat_Button_Borderless = 2132082896;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082897;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082898;

  public static final int Base_Widget_AppCompat_Button_Colored = 2132082899;

  public static final int Base_Widget_AppCompat_Button_Small = 2132082900;

  /**
   * CompoundButton_CheckBox (2132082903) follows ButtonBar_AlertDialog (2132082902), putting both
   * orders back in step after the Button group.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082903;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082904;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082905;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082906;

  /**
   * DrawerArrowToggle_Common (2132082907) follows DrawerArrowToggle (2132082906) by the prefix
   * rule.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082907;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082908;

  public static final int Base_Widget_AppCompat_EditText = 2132082909;

  public static final int Base_Widget_AppCompat_ImageButton = 2132082910;

  /**
   * Light_ActionBar (2132082911) sits between ImageButton (2132082910) and ListMenuView
   * (2132082919): Light and List first differ at 'g' (103) against 's' (115).
   */
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082911;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082912;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082913;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082914;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082915;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082916;

  /**
   * Light_PopupMenu and its Overflow variant take 2132082917 and 2132082918, closing the eight
   * Light_ widgets that began at 2132082911.
   */
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082917;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082918;

  public static final int Base_Widget_AppCompat_ListMenuView = 2132082919;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082920;

  public static final int Base_Widget_AppCompat_ListView = 2132082921;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082922;

  public static final int Base_Widget_AppCompat_ListView_Menu = 2132082923;

  public static final int Base_Widget_AppCompat_PopupMenu = 2132082924;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082925;

  public static final int Base_Widget_AppCompat_PopupWindow = 2132082926;

  /**
   * ProgressBar and ProgressBar_Horizontal (2132082927, 2132082928) precede the three RatingBar
   * fields (929 to 931) because 'P' < 'R'.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 2132082927;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082928;

  public static final int Base_Widget_AppCompat_RatingBar = 2132082929;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082930;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082931;

  public static final int Base_Widget_AppCompat_SearchView = 2132082932;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082933;

  public static final int Base_Widget_AppCompat_SeekBar = 2132082934;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082935;

  public static final int Base_Widget_AppCompat_Spinner = 2132082936;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082937;

  public static final int Base_Widget_AppCompat_TextView = 2132082938;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082939;

  /**
   * Toolbar (2132082940) and Toolbar_Button_Navigation (2132082941) end the AppCompat widgets, and
   * Base_Widget_Design_TabLayout continues at 2132082942.
   */
  public static final int Base_Widget_AppCompat_Toolbar = 2132082940;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082941;

  public static final int Base_Widget_Design_TabLayout = 2132082942;

  /**
   * The 20 Base_Widget_Material3_ fields take 2132082943 to 2132082962, after Design because 'D' <
   * 'M'.
   */
  public static final int Base_Widget_Material3_ActionBar_Solid = 2132082943;

  public static final int Base_Widget_Material3_ActionMode = 2132082944;

  public static final int Base_Widget_Material3_BottomNavigationView = 2132082945;

  public static final int Base_Widget_Material3_CardView = 2132082946;

  public static final int Base_Widget_Material3_Chip = 2132082947;

  public static final int Base_Widget_Material3_CollapsingToolbar = 2132082948;

  public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2132082949;

  public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2132082950;

  public static final int Base_Widget_Material3_CompoundButton_Switch = 2132082951;

  /**
   * ExtendedFloatingActionButton (2132082952) and its _Icon variant (2132082953) come before the
   * three FloatingActionButton fields (954 to 956) because 'E' < 'F'.
   */
  public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2132082952;

  public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132082953;

  public static final int Base_Widget_Material3_FloatingActionButton = 2132082954;

  public static final int Base_Widget_Material3_FloatingActionButton_Large = 2132082955;

  public static final int Base_Widget_Material3_FloatingActionButton_Small = 2132082956;

  /**
   * Light_ActionBar_Solid (2132082957) falls between FloatingActionButton_Small (2132082956) and
   * MaterialCalendar_NavigationButton (2132082958). 'L' separates 'F' from 'M'.
   */
  public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2132082957;

  public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132082958;

  public static final int Base_Widget_Material3_Snackbar = 2132082959;

  public static final int Base_Widget_Material3_TabLayout = 2132082960;

  public static final int Base_Widget_Material3_TabLayout_OnSurface = 2132082961;

  public static final int Base_Widget_Material3_TabLayout_Secondary = 2132082962;

  /**
   * The 14 Base_Widget_MaterialComponents_ fields take 2132082963 to 2132082976. They follow
   * Material3 because '3' (51) < 'C' (67).
   */
  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082963;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082964;

  public static final int Base_Widget_MaterialComponents_Chip = 2132082965;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132082966;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132082967;

  public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082968;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082969;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082970;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082971;

  public static final int Base_Widget_MaterialComponents_Slider = 2132082972;

  public static final int Base_Widget_MaterialComponents_Snackbar = 2132082973;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132082974;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132082975;

  public static final int Base_Widget_MaterialComponents_TextView = 2132082976;

  /**
   * Base_v21_ and Base_v27_ use a lower-case v, which sorts after every capital, so both orders
   * place them after Base_Widget_. Their numbers, 2132082977 to 2132082980, lead straight into
   * BasePreferenceThemeOverlay's 2132082981.
   */
  public static final int Base_v21_Theme_SplashScreen = 2132082977;

  public static final int Base_v21_Theme_SplashScreen_Light = 2132082978;

  public static final int Base_v27_Theme_SplashScreen = 2132082979;

  public static final int Base_v27_Theme_SplashScreen_Light = 2132082980;

  /**
   * BottomNavigation (2132082982) is the first name after the Base block in both orders.
   */
  public static final int BottomNavigation = 2132082982;

  /**
   * CardView and its Dark and Light variants take 2132082983 to 2132082985, the bare name first by
   * the prefix rule.
   */
  public static final int CardView = 2132082983;

  public static final int CardView_Dark = 2132082984;

  public static final int CardView_Light = 2132082985;

  public static final int CircularProgressBar = 2132082986;

  /**
   * CompactListItem (2132082987) and CompactListItem_Selected (988) come before
   * CompactListSubtitle (989) and CompactListTitle (990): Item and Subtitle first differ at 'I'
   * against 'S'.
   */
  public static final int CompactListItem = 2132082987;

  public static final int CompactListItem_Selected = 2132082988;

  public static final int CompactListSubtitle = 2132082989;

  public static final int CompactListTitle = 2132082990;

  /**
   * ContextualToolbar is 2132082991 and the next declared field is 2132082993, so 2132082992 is
   * skipped between these two neighbours.
   */
  public static final int ContextualToolbar = 2132082991;

  /**
   * CustomTabLayout takes 2132082993, one past the skipped value.
   */
  public static final int CustomTabLayout = 2132082993;

  /**
   * The 23 Default fields run without a gap from 2132082994 to 2132083016, and here the declared
   * order matches the numbering field by field.
   */
  public static final int DefaultAutoCompleteTextViewStyle = 2132082994;

  public static final int DefaultButton = 2132082995;

  public static final int DefaultButtonStyle = 2132082996;

  public static final int DefaultButtonTextAppearance = 2132082997;

  public static final int DefaultCheckBoxStyle = 2132082998;

  public static final int DefaultCheckedTextViewStyle = 2132082999;

  /**
   * The literals are plain decimal ints, so crossing from 2132082999 on the line above to
   * 2132083000 here is just the next integer.
   */
  public static final int DefaultCircularProgressBar = 2132083000;

  public static final int DefaultDropdownNavigation = 2132083001;

  public static final int DefaultEditTextStyle = 2132083002;

  public static final int DefaultHintTextAppearance = 2132083003;

  public static final int DefaultOverflowButtonStyle = 2132083004;

  public static final int DefaultProgressBar = 2132083005;

  public static final int DefaultRadioButtonStyle = 2132083006;

  /**
   * DefaultRadioButtonStyle_Sorting (2132083007) directly follows DefaultRadioButtonStyle
   * (2132083006) by the prefix rule.
   */
  public static final int DefaultRadioButtonStyle_Sorting = 2132083007;

  public static final int DefaultSwitchStyle = 2132083008;

  public static final int DefaultTabPageIndicator = 2132083009;

  public static final int DefaultTabPageIndicatorText = 2132083010;

  public static final int DefaultTextAppearance = 2132083011;

  public static final int DefaultTextAppearanceSmall = 2132083012;

  public static final int DefaultTextInputLayout = 2132083013;

  public static final int DefaultToolbar = 2132083014;

  public static final int DefaultToolbarNavigationButtonStyle = 2132083015;

  public static final int DefaultToolbarTheme = 2132083016;

  /**
   * DetailsCardViewSection through EditPdfTheme take 2132083017 to 2132083021, ordered by the
   * letters De, Di, Do, Dr, Ed.
   */
  public static final int DetailsCardViewSection = 2132083017;

  public static final int DialogAnimation = 2132083018;

  public static final int DocumentScannerCameraViewActivityStyle = 2132083019;

  public static final int DropdownLayout = 2132083020;

  public static final int EditPdfTheme = 2132083021;

  /**
   * The forty fields from here through WelsafenTransparentBottomSheetDialogTheme hold 2132083022
   * to 2132083061. In both orders they sit between EditPdfTheme and EmptyViewSubLabel, not with
   * other W names, so looking them up by alphabetical position in either order will miss them.
   */
  public static final int WelsafenAvatarStyle = 2132083022;

  public static final int WelsafenAvatarWithIndicatorStyle = 2132083023;

  public static final int WelsafenBottomBarText = 2132083024;

  public static final int WelsafenBottomMenu = 2132083025;

  public static final int WelsafenBottomMenu_CounterBadge = 2132083026;

  public static final int WelsafenBottomMenu_Text = 2132083027;

  public static final int WelsafenBottomSheetDialogTheme = 2132083028;

  public static final int WelsafenButton = 2132083029;

  public static final int WelsafenButtonOutlined = 2132083030;

  public static final int WelsafenButtonText = 2132083031;

  public static final int WelsafenDialogStyle = 2132083032;

  public static final int WelsafenDialogTheme = 2132083033;

  public static final int WelsafenFilterButton = 2132083034;

  public static final int WelsafenListView = 2132083035;

  /**
   * WelsafenMaterial3 holds 2132083036, but the next number, 2132083037, belongs to
   * WelsafenMaterial3_BottomSurfaceContainer three fields further down.
   */
  public static final int WelsafenMaterial3 = 2132083036;

  /**
   * Numbered 2132083038, after the _BottomSurfaceContainer field, because the numbering ranks '_'
   * before 'D'.
   */
  public static final int WelsafenMaterial3Dialog = 2132083038;

  public static final int WelsafenMaterial3Dialog_Center = 2132083039;

  /**
   * Takes 2132083037, declared after the Dialog fields because '_' (95) sorts above 'D' (68) in
   * declaration order.
   */
  public static final int WelsafenMaterial3_BottomSurfaceContainer = 2132083037;

  public static final int WelsafenOldAvatarStyle = 2132083040;

  public static final int WelsafenOldAvatarWithIndicatorStyle = 2132083041;

  public static final int WelsafenPopupItemTextAppearance = 2132083042;

  public static final int WelsafenPopupMenu = 2132083043;

  public static final int WelsafenPspdfPasswordView = 2132083044;

  public static final int WelsafenSearchView = 2132083045;

  public static final int WelsafenTextBody1 = 2132083046;

  public static final int WelsafenTextBody2 = 2132083047;

  public static final int WelsafenTextBody3 = 2132083048;

  public static final int WelsafenTextButton = 2132083049;

  public static final int WelsafenTextCaption = 2132083050;

  public static final int WelsafenTextCaption2 = 2132083051;

  public static final int WelsafenTextCaption3 = 2132083052;

  public static final int WelsafenTextSubtitle = 2132083053;

  public static final int WelsafenTextSubtitle2 = 2132083054;

  public static final int WelsafenTextSubtitle3 = 2132083055;

  public static final int WelsafenTextTitle = 2132083056;

  public static final int WelsafenTextTitle2 = 2132083057;

  public static final int WelsafenTextTitle3 = 2132083058;

  /**
   * A blank final with no initialiser. The static block at the end gives it 2132083059, the number
   * between WelsafenTextTitle3 (2132083058) and the RoundedToolbar variant (2132083060). Not being
   * a constant expression, it cannot be a switch case label or an int annotation value. Reading it
   * from another class initialises StyleIds first; during a circular initialisation a read would
   * see the default 0.
   */
  public static final int WelsafenThemeMaterial;

  /**
   * Holds 2132083060, one above the value the static block assigns, which keeps this block's
   * numbers unbroken from 2132083022 to 2132083061.
   */
  public static final int WelsafenThemeMaterial_RoundedToolbar = 2132083060;

  public static final int WelsafenTransparentBottomSheetDialogTheme = 2132083061;

  /**
   * EmptyViewSubLabel takes 2132083062, one above the top of the preceding forty-field block.
   */
  public static final int EmptyViewSubLabel = 2132083062;

  /**
   * Jumps from 2132083062 to 2132083096: 34 higher, so 33 values are left unassigned between
   * EmptyViewSubLabel and ExtendedFabTheme.
   */
  public static final int ExtendedFabTheme = 2132083096;

  public static final int ExtendedToolbar = 2132083097;

  public static final int FileActionTheme = 2132083098;

  public static final int FileActionToolbar = 2132083099;

  public static final int FilterLabel = 2132083100;

  public static final int FloatingActionButtonStyle = 2132083101;

  /**
   * GrayProgressBar (2132083102) comes before GreyControlTheme (2132083103) because the names
   * differ at 'a' against 'e'.
   */
  public static final int GrayProgressBar = 2132083102;

  public static final int GreyControlTheme = 2132083103;

  /**
   * HomepageTitle is 2132083105 while the field above is 2132083103, so 2132083104 is skipped
   * here.
   */
  public static final int HomepageTitle = 2132083105;

  public static final int ImagePagerTheme = 2132083106;

  public static final int LegacyMaterialDialogStyle = 2132083107;

  public static final int MainToolbar = 2132083108;

  /**
   * Material3AlertDialog and its Body, Button, Title and Title_Center variants take 2132083110 to
   * 2132083114, and Material3Switch takes 2132083115.
   */
  public static final int Material3AlertDialog = 2132083110;

  public static final int Material3AlertDialog_Body = 2132083111;

  public static final int Material3AlertDialog_Button = 2132083112;

  public static final int Material3AlertDialog_Title = 2132083113;

  public static final int Material3AlertDialog_Title_Center = 2132083114;

  public static final int Material3Switch = 2132083115;

  /**
   * Material3_Button is declared after Material3Switch but holds 2132083109, one below
   * Material3AlertDialog. The numbering ranks '_' before 'A' and 'S'.
   */
  public static final int Material3_Button = 2132083109;

  /**
   * Declared before the MaterialAlertDialog_ fields but numbered 2132083137, after all 21 of them
   * (2132083116 to 2132083136).
   */
  public static final int MaterialAlertDialogCenteredStyle = 2132083137;

  /**
   * The eleven MaterialAlertDialog_Material3 fields take 2132083116 to 2132083126. The ten
   * MaterialComponents ones that follow take 2132083127 to 2132083136.
   */
  public static final int MaterialAlertDialog_Material3 = 2132083116;

  public static final int MaterialAlertDialog_Material3_Animation = 2132083117;

  public static final int MaterialAlertDialog_Material3_Body_Text = 2132083118;

  public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132083119;

  public static final int MaterialAlertDialog_Material3_ShapeAppearance = 2132083120;

  public static final int MaterialAlertDialog_Material3_Title_Icon = 2132083121;

  public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132083122;

  public static final int MaterialAlertDialog_Material3_Title_Panel = 2132083123;

  public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132083124;

  public static final int MaterialAlertDialog_Material3_Title_Text = 2132083125;

  public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132083126;

  public static final int MaterialAlertDialog_MaterialComponents = 2132083127;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132083128;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132083129;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132083130;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132083131;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132083132;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132083133;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132083134;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132083135;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132083136;

  /**
   * MaterialDialogTitleCenteredStyle (2132083141) precedes MaterialDialogTitleStyle (2132083142)
   * because 'C' < 'S' right after Title.
   */
  public static final int MaterialDialogBodyStyle = 2132083138;

  public static final int MaterialDialogButtonStyle = 2132083139;

  public static final int MaterialDialogShapeStyle = 2132083140;

  public static final int MaterialDialogTitleCenteredStyle = 2132083141;

  public static final int MaterialDialogTitleStyle = 2132083142;

  /**
   * ModalDialog is 2132083143 and OssLicences is 2132083145, so 2132083144 is skipped between
   * them.
   */
  public static final int ModalDialog = 2132083143;

  public static final int OssLicences = 2132083145;

  public static final int OutlineView = 2132083146;

  /**
   * The bare PSPDFKit name holds 2132083147, one past OutlineView. By the prefix rule it precedes
   * every longer PSPDFKit name in both orders.
   */
  public static final int PSPDFKit = 2132083147;

  /**
   * Declared second but holds 2132083258, above all 110 PSPDFKit_ fields (2132083148 to
   * 2132083257), because 'T' precedes '_' only in declaration order.
   */
  public static final int PSPDFKitToolbar = 2132083258;

  /**
   * Starts the 110-field PSPDFKit_ run at 2132083148. Many entries come in pairs in which the
   * _Dark variant is one higher than its base, as with ActionBarIcons and ActionBarIcons_Dark
   * here.
   */
  public static final int PSPDFKit_ActionBarIcons = 2132083148;

  public static final int PSPDFKit_ActionBarIcons_Dark = 2132083149;

  public static final int PSPDFKit_ActionMenu = 2132083150;

  public static final int PSPDFKit_ActionMenu_Dark = 2132083151;

  public static final int PSPDFKit_AlertDialog = 2132083152;

  public static final int PSPDFKit_Animation = 2132083153;

  public static final int PSPDFKit_Annotation = 2132083154;

  public static final int PSPDFKit_AnnotationCreationToolbarIcons = 2132083155;

  public static final int PSPDFKit_AnnotationEditingToolbarIcons = 2132083156;

  public static final int PSPDFKit_AnnotationNoteHinter = 2132083157;

  public static final int PSPDFKit_AnnotationNoteHinter_Dark = 2132083158;

  public static final int PSPDFKit_AnnotationSelection = 2132083159;

  public static final int PSPDFKit_AnnotationSelection_Dark = 2132083160;

  public static final int PSPDFKit_AudioInspector = 2132083161;

  public static final int PSPDFKit_BottomSheetDialog = 2132083162;

  public static final int PSPDFKit_BottomSheetStyle = 2132083163;

  public static final int PSPDFKit_BreadCrumbsView = 2132083164;

  public static final int PSPDFKit_BreadCrumbsView_Dark = 2132083165;

  public static final int PSPDFKit_CardView = 2132083166;

  public static final int PSPDFKit_CardView_Dark = 2132083167;

  public static final int PSPDFKit_ContentEditing = 2132083168;

  public static final int PSPDFKit_ContentEditingStylingBar = 2132083169;

  public static final int PSPDFKit_ContentEditingToolbar = 2132083170;

  public static final int PSPDFKit_ContentEditingToolbar_Dark = 2132083171;

  public static final int PSPDFKit_ContextualToolbar = 2132083172;

  public static final int PSPDFKit_ContextualToolbar_Dark = 2132083173;

  public static final int PSPDFKit_DefaultStyles = 2132083174;

  /**
   * Dialog_Light, Dialog_Light_Panel, _Panel_Dim and _Panel_FullScreen take 2132083175 to
   * 2132083178, each longer name one above its prefix.
   */
  public static final int PSPDFKit_Dialog_Light = 2132083175;

  public static final int PSPDFKit_Dialog_Light_Panel = 2132083176;

  public static final int PSPDFKit_Dialog_Light_Panel_Dim = 2132083177;

  public static final int PSPDFKit_Dialog_Light_Panel_FullScreen = 2132083178;

  public static final int PSPDFKit_DocumentEditingToolbarIcons = 2132083179;

  public static final int PSPDFKit_DocumentView = 2132083180;

  public static final int PSPDFKit_DocumentView_Dark = 2132083181;

  public static final int PSPDFKit_EditTextStyle_Dark = 2132083182;

  public static final int PSPDFKit_EraserTool = 2132083183;

  public static final int PSPDFKit_ExtendedFloatingActionButtonStyle = 2132083184;

  public static final int PSPDFKit_ExtendedFloatingActionButtonStyle_Dark = 2132083185;

  public static final int PSPDFKit_FloatingActionButtonStyle = 2132083186;

  public static final int PSPDFKit_FormEditingBar = 2132083187;

  public static final int PSPDFKit_FormSelection = 2132083188;

  public static final int PSPDFKit_FormSelection_Dark = 2132083189;

  public static final int PSPDFKit_FullScreenDialog = 2132083190;

  public static final int PSPDFKit_FullScreenDialog_Dark = 2132083191;

  public static final int PSPDFKit_HelperLine = 2132083192;

  public static final int PSPDFKit_LinkAnnotationHighlighter = 2132083193;

  public static final int PSPDFKit_MainToolbar = 2132083194;

  public static final int PSPDFKit_MainToolbar_Dark = 2132083195;

  public static final int PSPDFKit_MeasurementTools = 2132083196;

  public static final int PSPDFKit_ModalDialog = 2132083197;

  public static final int PSPDFKit_ModalDialog_Dark = 2132083198;

  public static final int PSPDFKit_ModalDialog_PropertyInspector = 2132083199;

  public static final int PSPDFKit_NewPageDialog = 2132083200;

  public static final int PSPDFKit_NewPageDialog_Dark = 2132083201;

  public static final int PSPDFKit_OutlineView = 2132083202;

  public static final int PSPDFKit_OutlineView_Dark = 2132083203;

  public static final int PSPDFKit_PasswordView = 2132083204;

  public static final int PSPDFKit_PopupToolbar = 2132083205;

  public static final int PSPDFKit_PopupToolbar_Dark = 2132083206;

  public static final int PSPDFKit_PropertyInspector = 2132083207;

  public static final int PSPDFKit_PropertyInspector_Dark = 2132083208;

  public static final int PSPDFKit_ScrollableThumbnailBar = 2132083209;

  public static final int PSPDFKit_ScrollableThumbnailBar_Dark = 2132083210;

  public static final int PSPDFKit_SearchResultHighlighter = 2132083211;

  public static final int PSPDFKit_SearchResultHighlighter_Dark = 2132083212;

  public static final int PSPDFKit_SearchViewInline = 2132083213;

  public static final int PSPDFKit_SearchViewInline_Dark = 2132083214;

  public static final int PSPDFKit_SearchViewInline_InputFieldTextAppearance = 2132083215;

  public static final int PSPDFKit_SearchViewInline_ResultTextAppearance = 2132083216;

  public static final int PSPDFKit_SearchViewModular = 2132083217;

  public static final int PSPDFKit_SearchViewModular_Dark = 2132083218;

  public static final int PSPDFKit_SettingsDialog = 2132083219;

  public static final int PSPDFKit_SettingsDialog_Dark = 2132083220;

  public static final int PSPDFKit_SettingsModeLineSeparator = 2132083221;

  public static final int PSPDFKit_SettingsModeLineSeparator_Dark = 2132083222;

  public static final int PSPDFKit_SettingsModePickerItem = 2132083223;

  public static final int PSPDFKit_SettingsModePickerItem_Dark = 2132083224;

  public static final int PSPDFKit_SettingsModeSectionLabel = 2132083225;

  public static final int PSPDFKit_SettingsModeSectionTitle = 2132083226;

  public static final int PSPDFKit_SharingDialog = 2132083227;

  public static final int PSPDFKit_SharingDialog_Dark = 2132083228;

  public static final int PSPDFKit_SignatureLayout = 2132083229;

  public static final int PSPDFKit_SignatureLayout_Dark = 2132083230;

  public static final int PSPDFKit_SoundAnnotationIcon = 2132083231;

  public static final int PSPDFKit_StampPicker = 2132083232;

  public static final int PSPDFKit_StampPicker_Dark = 2132083233;

  public static final int PSPDFKit_StepView = 2132083234;

  public static final int PSPDFKit_StepView_Dark = 2132083235;

  public static final int PSPDFKit_TabBar = 2132083236;

  public static final int PSPDFKit_TabBar_Dark = 2132083237;

  public static final int PSPDFKit_TextSelection = 2132083238;

  /**
   * TextSelectionToolbarIcons is declared before TextSelection_Dark but numbered 2132083240, one
   * above it, because the numbering ranks '_' before 'T'.
   */
  public static final int PSPDFKit_TextSelectionToolbarIcons = 2132083240;

  /**
   * Holds 2132083239, one above TextSelection (2132083238), matching the base-then-_Dark pairing
   * used across this run.
   */
  public static final int PSPDFKit_TextSelection_Dark = 2132083239;

  /**
   * The Theme group runs 2132083241 to 2132083247: the bare Theme first, then Base_Dark, the two
   * ComparisonDialogTheme fields, Dark, Default and MediaView in letter order.
   */
  public static final int PSPDFKit_Theme = 2132083241;

  public static final int PSPDFKit_Theme_Base_Dark = 2132083242;

  public static final int PSPDFKit_Theme_ComparisonDialogTheme = 2132083243;

  public static final int PSPDFKit_Theme_ComparisonDialogTheme_Dark = 2132083244;

  public static final int PSPDFKit_Theme_Dark = 2132083245;

  public static final int PSPDFKit_Theme_Default = 2132083246;

  public static final int PSPDFKit_Theme_MediaView = 2132083247;

  public static final int PSPDFKit_ThumbnailBar = 2132083248;

  public static final int PSPDFKit_ThumbnailBar_Dark = 2132083249;

  public static final int PSPDFKit_ThumbnailGrid = 2132083250;

  /**
   * ThumbnailGridItemLabelDefStyle (2132083252) is declared before ThumbnailGrid_Dark (2132083251)
   * yet numbered one higher, by the same underscore rule.
   */
  public static final int PSPDFKit_ThumbnailGridItemLabelDefStyle = 2132083252;

  public static final int PSPDFKit_ThumbnailGrid_Dark = 2132083251;

  public static final int PSPDFKit_ToolbarCoordinatorLayout = 2132083253;

  public static final int PSPDFKit_ToolbarCoordinatorLayout_Dark = 2132083254;

  public static final int PSPDFKit_ToolbarNavigationStyle = 2132083255;

  public static final int PSPDFKit_ToolbarNavigationStyle_Dark = 2132083256;

  /**
   * ToolbarPopupTheme (2132083257) ends the PSPDFKit_ run. The next value, 2132083258, is
   * PSPDFKitToolbar at the top of this group.
   */
  public static final int PSPDFKit_ToolbarPopupTheme = 2132083257;

  /**
   * PasscodeButton continues at 2132083259, one above PSPDFKitToolbar, so the numbering moves on
   * after the whole PSPDFKit group.
   */
  public static final int PasscodeButton = 2132083259;

  /**
   * The 14 Platform_ fields take 2132083260 to 2132083273: MaterialComponents after AppCompat,
   * ThemeOverlay after these, then V21 and V25, and finally Widget.
   */
  public static final int Platform_AppCompat = 2132083260;

  public static final int Platform_AppCompat_Light = 2132083261;

  public static final int Platform_MaterialComponents = 2132083262;

  public static final int Platform_MaterialComponents_Dialog = 2132083263;

  public static final int Platform_MaterialComponents_Light = 2132083264;

  public static final int Platform_MaterialComponents_Light_Dialog = 2132083265;

  public static final int Platform_ThemeOverlay_AppCompat = 2132083266;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132083267;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 2132083268;

  /**
   * Platform_V21 (2132083269, 270) precedes Platform_V25 (271, 272) because '1' < '5' at the
   * second digit.
   */
  public static final int Platform_V21_AppCompat = 2132083269;

  public static final int Platform_V21_AppCompat_Light = 2132083270;

  public static final int Platform_V25_AppCompat = 2132083271;

  public static final int Platform_V25_AppCompat_Light = 2132083272;

  public static final int Platform_Widget_AppCompat_Spinner = 2132083273;

  /**
   * PopupToolbar holds 2132083274, after Platform_Widget_AppCompat_Spinner (2132083273), because
   * "Po" follows "Pl".
   */
  public static final int PopupToolbar = 2132083274;

  /**
   * The bare Preference (2132083275) leads a group whose underscored members, 2132083276 to
   * 2132083296, come before the PreferenceX names in the numbering but after them in declaration
   * order.
   */
  public static final int Preference = 2132083275;

  /**
   * Declared right after Preference but numbered 2132083297, past all 21 Preference_ fields.
   */
  public static final int PreferenceCategoryTitleTextStyle = 2132083297;

  public static final int PreferenceFragment = 2132083298;

  /**
   * PreferenceFragmentList (2132083300) is declared before PreferenceFragment_Material
   * (2132083299). The two orders disagree at 'L' against '_'.
   */
  public static final int PreferenceFragmentList = 2132083300;

  public static final int PreferenceFragmentList_Material = 2132083301;

  public static final int PreferenceFragment_Material = 2132083299;

  public static final int PreferenceSummaryTextStyle = 2132083302;

  /**
   * PreferenceThemeOverlay and its _v14 and _v14_Material variants take 2132083303 to 2132083305.
   * The lower-case v sorts after capitals but does not affect these prefix-nested names.
   */
  public static final int PreferenceThemeOverlay = 2132083303;

  public static final int PreferenceThemeOverlay_v14 = 2132083304;

  public static final int PreferenceThemeOverlay_v14_Material = 2132083305;

  /**
   * Preference_Category restarts the numbering at 2132083276, one above the bare Preference,
   * although it is declared eleven fields later.
   */
  public static final int Preference_Category = 2132083276;

  public static final int Preference_Category_Material = 2132083277;

  public static final int Preference_CheckBoxPreference = 2132083278;

  public static final int Preference_CheckBoxPreference_Material = 2132083279;

  public static final int Preference_DialogPreference = 2132083280;

  public static final int Preference_DialogPreference_EditTextPreference = 2132083281;

  public static final int Preference_DialogPreference_EditTextPreference_Material = 2132083282;

  public static final int Preference_DialogPreference_Material = 2132083283;

  public static final int Preference_DropDown = 2132083284;

  public static final int Preference_DropDown_Material = 2132083285;

  public static final int Preference_Information = 2132083286;

  public static final int Preference_Information_Material = 2132083287;

  public static final int Preference_Material = 2132083288;

  public static final int Preference_PreferenceScreen = 2132083289;

  public static final int Preference_PreferenceScreen_Material = 2132083290;

  public static final int Preference_SeekBarPreference = 2132083291;

  public static final int Preference_SeekBarPreference_Material = 2132083292;

  public static final int Preference_SwitchPreference = 2132083293;

  /**
   * SwitchPreferenceCompat (2132083295) and its Material variant (296) are numbered after
   * SwitchPreference_Material (294), which is declared two fields below them.
   */
  public static final int Preference_SwitchPreferenceCompat = 2132083295;

  public static final int Preference_SwitchPreferenceCompat_Material = 2132083296;

  public static final int Preference_SwitchPreference_Material = 2132083294;

  /**
   * ProgressBarSyncBottomModule takes 2132083306, the first number after the Preference group's
   * top value, 2132083305.
   */
  public static final int ProgressBarSyncBottomModule = 2132083306;

  public static final int ProgressWheelStyle = 2132083307;

  public static final int ProgressWheelStyleGrey = 2132083308;

  public static final int RoundedImageView = 2132083309;

  public static final int RoundedToolbar = 2132083310;

  /**
   * The RtlOverlay_ fields take 2132083311 to 2132083325, with the SearchView_MagIcon field
   * numbered last.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132083311;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083312;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083313;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083314;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083315;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083316;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083317;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083318;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083319;

  /**
   * SearchView_MagIcon holds 2132083325 but is declared before the five Search_DropDown fields
   * (2132083320 to 2132083324). 'V' sorts before '_' in declaration order and after it in the
   * numbering.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083325;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083320;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083321;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083322;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083323;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083324;

  /**
   * RtlUnderlay_ follows RtlOverlay_ because 'U' > 'O'; its two fields take 2132083326 and
   * 2132083327.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083326;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083327;

  /**
   * SearchViewInline and its two TextAppearance variants take 2132083328 to 2132083330, the last
   * numbers before the ShapeAppearance groups.
   */
  public static final int SearchViewInline = 2132083328;

  public static final int SearchViewInline_InputFieldTextAppearance = 2132083329;

  public static final int SearchViewInline_ResultTextAppearance = 2132083330;

  /**
   * The 19 ShapeAppearanceOverlay_ fields are declared first but hold 2132083372 to 2132083390,
   * above the 41 ShapeAppearance_ fields (2132083331 to 2132083371).
   */
  public static final int ShapeAppearanceOverlay_Material3_Button = 2132083372;

  public static final int ShapeAppearanceOverlay_Material3_Chip = 2132083373;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132083374;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 2132083375;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 2132083376;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 2132083377;

  public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132083378;

  public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132083379;

  public static final int ShapeAppearanceOverlay_Material3_SearchBar = 2132083380;

  public static final int ShapeAppearanceOverlay_Material3_SearchView = 2132083381;

  /**
   * Falls between Material3_SearchView (2132083381) and MaterialComponents_BottomSheet
   * (2132083383): after "Material", '3' < 'A' < 'C'.
   */
  public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132083382;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083383;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083384;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083385;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083386;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083387;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083388;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083389;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083390;

  /**
   * Takes 2132083331, the lowest ShapeAppearance_ value, and is declared first in the group, ahead
   * of the M3 names, although 'W' sorts after 'M' in both orders.
   */
  public static final int ShapeAppearance_Welsafen_ButtonShape = 2132083331;

  /**
   * The 15 M3_Comp fields take 2132083332 to 2132083346 and the 7 M3_Sys fields 2132083347 to
   * 2132083353; "Comp" sorts before "Sys".
   */
  public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132083332;

  public static final int ShapeAppearance_M3_Comp_Badge_Shape = 2132083333;

  public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132083334;

  public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132083335;

  public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132083336;

  public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132083337;

  public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132083338;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132083339;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132083340;

  public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132083341;

  public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132083342;

  public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132083343;

  public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132083344;

  public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132083345;

  public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132083346;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132083347;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132083348;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132083349;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132083350;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132083351;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132083352;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132083353;

  /**
   * Material3_Corner (2132083354 to 2132083360) and the Material3 component and tooltip shapes
   * (361 to 365) follow M3 because "M3" < "Ma" ('3' < 'a').
   */
  public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2132083354;

  public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2132083355;

  public static final int ShapeAppearance_Material3_Corner_Full = 2132083356;

  public static final int ShapeAppearance_Material3_Corner_Large = 2132083357;

  public static final int ShapeAppearance_Material3_Corner_Medium = 2132083358;

  public static final int ShapeAppearance_Material3_Corner_None = 2132083359;

  public static final int ShapeAppearance_Material3_Corner_Small = 2132083360;

  public static final int ShapeAppearance_Material3_LargeComponent = 2132083361;

  public static final int ShapeAppearance_Material3_MediumComponent = 2132083362;

  public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132083363;

  public static final int ShapeAppearance_Material3_SmallComponent = 2132083364;

  public static final int ShapeAppearance_Material3_Tooltip = 2132083365;

  /**
   * The six ShapeAppearance_MaterialComponents fields, 2132083366 to 2132083371, close the
   * ShapeAppearance_ range.
   */
  public static final int ShapeAppearance_MaterialComponents = 2132083366;

  public static final int ShapeAppearance_MaterialComponents_Badge = 2132083367;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083368;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083369;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083370;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132083371;

  /**
   * SharingDialog takes 2132083391, one past the top overlay. The next field is 2132083396, so
   * 2132083392 to 2132083395 are skipped here.
   */
  public static final int SharingDialog = 2132083391;

  public static final int SignatureCheckBoxStyle = 2132083396;

  /**
   * SignatureLayout is 2132083397 and SplashScreenTheme on the next line is 2132083400, so 398 and
   * 399 are skipped between them.
   */
  public static final int SignatureLayout = 2132083397;

  public static final int SplashScreenTheme = 2132083400;

  /**
   * TabLayoutStyle and TabLayoutTextAppearance take 2132083401 and 2132083402, directly before the
   * TextAppearance_ run.
   */
  public static final int TabLayoutStyle = 2132083401;

  public static final int TabLayoutTextAppearance = 2132083402;

  /**
   * The 48 TextAppearance_AppCompat fields run 2132083403 to 2132083450 with no gap and in
   * declaration order.
   */
  public static final int TextAppearance_AppCompat = 2132083403;

  public static final int TextAppearance_AppCompat_Body1 = 2132083404;

  public static final int TextAppearance_AppCompat_Body2 = 2132083405;

  public static final int TextAppearance_AppCompat_Button = 2132083406;

  public static final int TextAppearance_AppCompat_Caption = 2132083407;

  public static final int TextAppearance_AppCompat_Display1 = 2132083408;

  public static final int TextAppearance_AppCompat_Display2 = 2132083409;

  public static final int TextAppearance_AppCompat_Display3 = 2132083410;

  public static final int TextAppearance_AppCompat_Display4 = 2132083411;

  public static final int TextAppearance_AppCompat_Headline = 2132083412;

  public static final int TextAppearance_AppCompat_Inverse = 2132083413;

  public static final int TextAppearance_AppCompat_Large = 2132083414;

  public static final int TextAppearance_AppCompat_Large_Inverse = 2132083415;

  /**
   * The Light_ fields (2132083416 to 2132083419) follow Large_Inverse (2132083415) because Large
   * and Light differ at 'a' against 'i'.
   */
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083416;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083417;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083418;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083419;

  public static final int TextAppearance_AppCompat_Medium = 2132083420;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083421;

  public static final int TextAppearance_AppCompat_Menu = 2132083422;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083423;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083424;

  public static final int TextAppearance_AppCompat_Small = 2132083425;

  public static final int TextAppearance_AppCompat_Small_Inverse = 2132083426;

  public static final int TextAppearance_AppCompat_Subhead = 2132083427;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083428;

  public static final int TextAppearance_AppCompat_Title = 2132083429;

  public static final int TextAppearance_AppCompat_Title_Inverse = 2132083430;

  public static final int TextAppearance_AppCompat_Tooltip = 2132083431;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083432;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083433;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083434;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083435;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083436;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083437;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083438;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083439;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083440;

  public static final int TextAppearance_AppCompat_Widget_Button = 2132083441;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083442;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083443;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083444;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083445;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083446;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083447;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083448;

  public static final int TextAppearance_AppCompat_Widget_Switch = 2132083449;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083450;

  /**
   * The ten Compat_Notification fields take 2132083451 to 2132083460. Compat sorts after AppCompat
   * because 'C' > 'A'.
   */
  public static final int TextAppearance_Compat_Notification = 2132083451;

  public static final int TextAppearance_Compat_Notification_Info = 2132083452;

  public static final int TextAppearance_Compat_Notification_Info_Media = 2132083453;

  public static final int TextAppearance_Compat_Notification_Line2 = 2132083454;

  public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083455;

  public static final int TextAppearance_Compat_Notification_Media = 2132083456;

  public static final int TextAppearance_Compat_Notification_Time = 2132083457;

  public static final int TextAppearance_Compat_Notification_Time_Media = 2132083458;

  public static final int TextAppearance_Compat_Notification_Title = 2132083459;

  public static final int TextAppearance_Compat_Notification_Title_Media = 2132083460;

  /**
   * The 11 Design fields take 2132083461 to 2132083471, ordered CollapsingToolbar, Counter, Error,
   * HelperText, Hint, Placeholder, Prefix, Snackbar, Suffix, Tab.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083461;

  public static final int TextAppearance_Design_Counter = 2132083462;

  public static final int TextAppearance_Design_Counter_Overflow = 2132083463;

  public static final int TextAppearance_Design_Error = 2132083464;

  public static final int TextAppearance_Design_HelperText = 2132083465;

  public static final int TextAppearance_Design_Hint = 2132083466;

  public static final int TextAppearance_Design_Placeholder = 2132083467;

  public static final int TextAppearance_Design_Prefix = 2132083468;

  public static final int TextAppearance_Design_Snackbar_Message = 2132083469;

  public static final int TextAppearance_Design_Suffix = 2132083470;

  public static final int TextAppearance_Design_Tab = 2132083471;

  /**
   * The 15 M3_Sys_Typescale fields take 2132083472 to 2132083486: Body, Display, Headline, Label
   * and Title, each as Large, Medium, Small.
   */
  public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132083472;

  public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132083473;

  public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2132083474;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132083475;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132083476;

  public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132083477;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132083478;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132083479;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132083480;

  public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132083481;

  public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132083482;

  public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132083483;

  public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132083484;

  public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132083485;

  public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132083486;

  /**
   * The 21 TextAppearance_Material3 fields take 2132083487 to 2132083507. They come after M3
   * because "M3" < "Ma".
   */
  public static final int TextAppearance_Material3_ActionBar_Subtitle = 2132083487;

  public static final int TextAppearance_Material3_ActionBar_Title = 2132083488;

  public static final int TextAppearance_Material3_BodyLarge = 2132083489;

  public static final int TextAppearance_Material3_BodyMedium = 2132083490;

  public static final int TextAppearance_Material3_BodySmall = 2132083491;

  public static final int TextAppearance_Material3_DisplayLarge = 2132083492;

  public static final int TextAppearance_Material3_DisplayMedium = 2132083493;

  public static final int TextAppearance_Material3_DisplaySmall = 2132083494;

  public static final int TextAppearance_Material3_HeadlineLarge = 2132083495;

  public static final int TextAppearance_Material3_HeadlineMedium = 2132083496;

  public static final int TextAppearance_Material3_HeadlineSmall = 2132083497;

  public static final int TextAppearance_Material3_LabelLarge = 2132083498;

  public static final int TextAppearance_Material3_LabelMedium = 2132083499;

  public static final int TextAppearance_Material3_LabelSmall = 2132083500;

  public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2132083501;

  public static final int TextAppearance_Material3_SearchBar = 2132083502;

  public static final int TextAppearance_Material3_SearchView = 2132083503;

  public static final int TextAppearance_Material3_SearchView_Prefix = 2132083504;

  public static final int TextAppearance_Material3_TitleLarge = 2132083505;

  public static final int TextAppearance_Material3_TitleMedium = 2132083506;

  public static final int TextAppearance_Material3_TitleSmall = 2132083507;

  /**
   * The 17 MaterialComponents text appearances take 2132083508 to 2132083524; Headline1 to
   * Headline6 are 2132083514 to 2132083519.
   */
  public static final int TextAppearance_MaterialComponents_Badge = 2132083508;

  public static final int TextAppearance_MaterialComponents_Body1 = 2132083509;

  public static final int TextAppearance_MaterialComponents_Body2 = 2132083510;

  public static final int TextAppearance_MaterialComponents_Button = 2132083511;

  public static final int TextAppearance_MaterialComponents_Caption = 2132083512;

  public static final int TextAppearance_MaterialComponents_Chip = 2132083513;

  public static final int TextAppearance_MaterialComponents_Headline1 = 2132083514;

  public static final int TextAppearance_MaterialComponents_Headline2 = 2132083515;

  public static final int TextAppearance_MaterialComponents_Headline3 = 2132083516;

  public static final int TextAppearance_MaterialComponents_Headline4 = 2132083517;

  public static final int TextAppearance_MaterialComponents_Headline5 = 2132083518;

  public static final int TextAppearance_MaterialComponents_Headline6 = 2132083519;

  public static final int TextAppearance_MaterialComponents_Overline = 2132083520;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083521;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083522;

  public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132083523;

  public static final int TextAppearance_MaterialComponents_Tooltip = 2132083524;

  /**
   * TabPageIndicator (2132083525) and the three Widget_ appearances (526 to 528) end the
   * TextAppearance_ range at 2132083528.
   */
  public static final int TextAppearance_TabPageIndicator = 2132083525;

  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083526;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083527;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083528;

  /**
   * The 30 Text* fields here cover five kinds (Body, Display, Headline, Label, Title), three sizes
   * and a plain or _Secondary form, so 5 × 3 × 2 = 30, numbered 2132083529 to 2132083558.
   */
  public static final int TextBody_Large = 2132083529;

  public static final int TextBody_Large_Secondary = 2132083530;

  public static final int TextBody_Medium = 2132083531;

  public static final int TextBody_Medium_Secondary = 2132083532;

  public static final int TextBody_Small = 2132083533;

  public static final int TextBody_Small_Secondary = 2132083534;

  public static final int TextDisplay_Large = 2132083535;

  public static final int TextDisplay_Large_Secondary = 2132083536;

  public static final int TextDisplay_Medium = 2132083537;

  public static final int TextDisplay_Medium_Secondary = 2132083538;

  public static final int TextDisplay_Small = 2132083539;

  public static final int TextDisplay_Small_Secondary = 2132083540;

  public static final int TextHeadline_Large = 2132083541;

  public static final int TextHeadline_Large_Secondary = 2132083542;

  public static final int TextHeadline_Medium = 2132083543;

  public static final int TextHeadline_Medium_Secondary = 2132083544;

  public static final int TextHeadline_Small = 2132083545;

  public static final int TextHeadline_Small_Secondary = 2132083546;

  public static final int TextLabel_Large = 2132083547;

  public static final int TextLabel_Large_Secondary = 2132083548;

  public static final int TextLabel_Medium = 2132083549;

  public static final int TextLabel_Medium_Secondary = 2132083550;

  public static final int TextLabel_Small = 2132083551;

  public static final int TextLabel_Small_Secondary = 2132083552;

  public static final int TextTitle_Large = 2132083553;

  public static final int TextTitle_Large_Secondary = 2132083554;

  public static final int TextTitle_Medium = 2132083555;

  public static final int TextTitle_Medium_Secondary = 2132083556;

  public static final int TextTitle_Small = 2132083557;

  public static final int TextTitle_Small_Secondary = 2132083558;

  /**
   * TextViewSpinnerDropDownItem takes 2132083559, one below Theme_AppCompat, which is declared
   * much further down.
   */
  public static final int TextViewSpinnerDropDownItem = 2132083559;

  /**
   * The 111 ThemeOverlay_ fields are declared before the Theme_ fields but numbered after them,
   * 2132083667 to 2132083777, because 'O' precedes '_' only in declaration order.
   */
  public static final int ThemeOverlay_AppCompat = 2132083667;

  public static final int ThemeOverlay_AppCompat_ActionBar = 2132083668;

  public static final int ThemeOverlay_AppCompat_Dark = 2132083669;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083670;

  public static final int ThemeOverlay_AppCompat_DayNight = 2132083671;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083672;

  public static final int ThemeOverlay_AppCompat_Dialog = 2132083673;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083674;

  public static final int ThemeOverlay_AppCompat_Light = 2132083675;

  public static final int ThemeOverlay_Design_TextInputEditText = 2132083676;

  /**
   * The 60 ThemeOverlay_Material3 fields run 2132083677 to 2132083736 with no gap.
   */
  public static final int ThemeOverlay_Material3 = 2132083677;

  public static final int ThemeOverlay_Material3_ActionBar = 2132083678;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2132083679;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132083680;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083681;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132083682;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083683;

  public static final int ThemeOverlay_Material3_BottomAppBar = 2132083684;

  public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132083685;

  public static final int ThemeOverlay_Material3_BottomSheetDialog = 2132083686;

  public static final int ThemeOverlay_Material3_Button = 2132083687;

  public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2132083688;

  public static final int ThemeOverlay_Material3_Button_IconButton = 2132083689;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 2132083690;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132083691;

  public static final int ThemeOverlay_Material3_Button_TextButton = 2132083692;

  public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132083693;

  public static final int ThemeOverlay_Material3_Button_TonalButton = 2132083694;

  public static final int ThemeOverlay_Material3_Chip = 2132083695;

  public static final int ThemeOverlay_Material3_Chip_Assist = 2132083696;

  public static final int ThemeOverlay_Material3_Dark = 2132083697;

  public static final int ThemeOverlay_Material3_Dark_ActionBar = 2132083698;

  /**
   * The DayNight sheet overlays, 2132083699 and 2132083700, fall between Dark_ActionBar (698) and
   * Dialog (701): "DayNight" < "Dialog" at 'a' against 'i'.
   */
  public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132083699;

  public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132083700;

  public static final int ThemeOverlay_Material3_Dialog = 2132083701;

  public static final int ThemeOverlay_Material3_Dialog_Alert = 2132083702;

  public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132083703;

  public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2132083704;

  public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2132083705;

  public static final int ThemeOverlay_Material3_DynamicColors_Light = 2132083706;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132083707;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132083708;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132083709;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132083710;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132083711;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132083712;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132083713;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132083714;

  public static final int ThemeOverlay_Material3_HarmonizedColors = 2132083715;

  /**
   * HarmonizedColors_Empty (2132083716) follows HarmonizedColors (2132083715) by the prefix rule.
   */
  public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132083716;

  public static final int ThemeOverlay_Material3_Light = 2132083717;

  public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132083718;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2132083719;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132083720;

  public static final int ThemeOverlay_Material3_MaterialCalendar = 2132083721;

  public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132083722;

  public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132083723;

  public static final int ThemeOverlay_Material3_MaterialTimePicker = 2132083724;

  public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083725;

  public static final int ThemeOverlay_Material3_NavigationView = 2132083726;

  public static final int ThemeOverlay_Material3_PersonalizedColors = 2132083727;

  public static final int ThemeOverlay_Material3_Search = 2132083728;

  public static final int ThemeOverlay_Material3_SideSheetDialog = 2132083729;

  public static final int ThemeOverlay_Material3_Snackbar = 2132083730;

  public static final int ThemeOverlay_Material3_TextInputEditText = 2132083731;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132083732;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132083733;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132083734;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132083735;

  public static final int ThemeOverlay_Material3_Toolbar_Surface = 2132083736;

  /**
   * Sits at 2132083737, between ThemeOverlay_Material3_Toolbar_Surface (736) and
   * ThemeOverlay_MaterialComponents (738). "MaterialA" sorts between "Material3" and "MaterialC".
   */
  public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132083737;

  /**
   * The 40 ThemeOverlay_MaterialComponents fields take 2132083738 to 2132083777 in declaration
   * order.
   */
  public static final int ThemeOverlay_MaterialComponents = 2132083738;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132083739;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083740;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083741;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083742;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083743;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083744;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083745;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083746;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083747;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083748;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083749;

  public static final int ThemeOverlay_MaterialComponents_Dark = 2132083750;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083751;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083752;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 2132083753;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083754;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132083755;

  public static final int ThemeOverlay_MaterialComponents_Light = 2132083756;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132083757;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083758;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083759;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083760;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083761;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083762;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083763;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083764;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083765;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083766;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083767;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083768;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083769;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083770;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083771;

  public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132083772;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132083773;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132083774;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132083775;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083776;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083777;

  /**
   * Theme_AppCompat starts the Theme_ numbering at 2132083560, one above
   * TextViewSpinnerDropDownItem, although it is declared after all the ThemeOverlay_ fields.
   */
  public static final int Theme_AppCompat = 2132083560;

  public static final int Theme_AppCompat_CompactMenu = 2132083561;

  public static final int Theme_AppCompat_DayNight = 2132083562;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083563;

  public static final int Theme_AppCompat_DayNight_Dialog = 2132083564;

  /**
   * DayNight_Dialog is 2132083564, its Alert and MinWidth variants are 565 and 566, so
   * DayNight_DialogWhenLarge gets 2132083567.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083567;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083565;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083566;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083568;

  public static final int Theme_AppCompat_Dialog = 2132083569;

  public static final int Theme_AppCompat_DialogWhenLarge = 2132083572;

  public static final int Theme_AppCompat_Dialog_Alert = 2132083570;

  public static final int Theme_AppCompat_Dialog_MinWidth = 2132083571;

  /**
   * Theme_AppCompat_Empty (2132083573) follows the Dialog fields (569 to 572) because 'E' > 'D'.
   */
  public static final int Theme_AppCompat_Empty = 2132083573;

  public static final int Theme_AppCompat_Light = 2132083574;

  public static final int Theme_AppCompat_Light_DarkActionBar = 2132083575;

  public static final int Theme_AppCompat_Light_Dialog = 2132083576;

  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083579;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083577;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083578;

  public static final int Theme_AppCompat_Light_NoActionBar = 2132083580;

  public static final int Theme_AppCompat_NoActionBar = 2132083581;

  /**
   * The six Theme_Design fields take 2132083582 to 2132083587, between AppCompat and Material3.
   */
  public static final int Theme_Design = 2132083582;

  public static final int Theme_Design_BottomSheetDialog = 2132083583;

  public static final int Theme_Design_Light = 2132083584;

  public static final int Theme_Design_Light_BottomSheetDialog = 2132083585;

  public static final int Theme_Design_Light_NoActionBar = 2132083586;

  public static final int Theme_Design_NoActionBar = 2132083587;

  /**
   * Theme_Material3 runs 2132083588 to 2132083614: Dark, DayNight, DynamicColors and Light, with
   * each DialogWhenLarge placed after its Dialog_ variants.
   */
  public static final int Theme_Material3_Dark = 2132083588;

  public static final int Theme_Material3_Dark_BottomSheetDialog = 2132083589;

  public static final int Theme_Material3_Dark_Dialog = 2132083590;

  public static final int Theme_Material3_Dark_DialogWhenLarge = 2132083593;

  public static final int Theme_Material3_Dark_Dialog_Alert = 2132083591;

  public static final int Theme_Material3_Dark_Dialog_MinWidth = 2132083592;

  public static final int Theme_Material3_Dark_NoActionBar = 2132083594;

  public static final int Theme_Material3_Dark_SideSheetDialog = 2132083595;

  public static final int Theme_Material3_DayNight = 2132083596;

  public static final int Theme_Material3_DayNight_BottomSheetDialog = 2132083597;

  public static final int Theme_Material3_DayNight_Dialog = 2132083598;

  public static final int Theme_Material3_DayNight_DialogWhenLarge = 2132083601;

  public static final int Theme_Material3_DayNight_Dialog_Alert = 2132083599;

  public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2132083600;

  public static final int Theme_Material3_DayNight_NoActionBar = 2132083602;

  public static final int Theme_Material3_DayNight_SideSheetDialog = 2132083603;

  /**
   * The three DynamicColors themes take 2132083604 to 2132083606. "Dy" sorts after "Da".
   */
  public static final int Theme_Material3_DynamicColors_Dark = 2132083604;

  public static final int Theme_Material3_DynamicColors_DayNight = 2132083605;

  public static final int Theme_Material3_DynamicColors_Light = 2132083606;

  public static final int Theme_Material3_Light = 2132083607;

  public static final int Theme_Material3_Light_BottomSheetDialog = 2132083608;

  public static final int Theme_Material3_Light_Dialog = 2132083609;

  public static final int Theme_Material3_Light_DialogWhenLarge = 2132083612;

  public static final int Theme_Material3_Light_Dialog_Alert = 2132083610;

  public static final int Theme_Material3_Light_Dialog_MinWidth = 2132083611;

  public static final int Theme_Material3_Light_NoActionBar = 2132083613;

  public static final int Theme_Material3_Light_SideSheetDialog = 2132083614;

  /**
   * Theme_MaterialComponents spans 2132083615 to 2132083661; the DayNight group alone runs
   * 2132083619 to 2132083634.
   */
  public static final int Theme_MaterialComponents = 2132083615;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083616;

  public static final int Theme_MaterialComponents_Bridge = 2132083617;

  public static final int Theme_MaterialComponents_CompactMenu = 2132083618;

  public static final int Theme_MaterialComponents_DayNight = 2132083619;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083620;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083621;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083622;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083623;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083624;

  /**
   * DayNight_Dialog is 2132083624, its seven Dialog_ variants take 625 to 631, so this field holds
   * 2132083624 + 8 = 2132083632.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083632;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083625;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083626;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083627;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083628;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083629;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083630;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083631;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083633;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083634;

  public static final int Theme_MaterialComponents_Dialog = 2132083635;

  /**
   * Same arithmetic without DayNight: Dialog is 2132083635, seven variants take 636 to 642, so
   * DialogWhenLarge is 2132083643.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083643;

  public static final int Theme_MaterialComponents_Dialog_Alert = 2132083636;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083637;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083638;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083639;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083640;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083641;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083642;

  public static final int Theme_MaterialComponents_Light = 2132083644;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083645;

  public static final int Theme_MaterialComponents_Light_Bridge = 2132083646;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083647;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083648;

  public static final int Theme_MaterialComponents_Light_Dialog = 2132083649;

  /**
   * Light_Dialog is 2132083649 and its seven variants take 650 to 656, so Light_DialogWhenLarge
   * holds 2132083657.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083657;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083650;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083651;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083652;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083653;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083654;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083655;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083656;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083658;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083659;

  public static final int Theme_MaterialComponents_NoActionBar = 2132083660;

  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083661;

  /**
   * PageIndicatorDefaults holds 2132083662 and the next field holds 2132083664, so 2132083663 is
   * skipped here.
   */
  public static final int Theme_PageIndicatorDefaults = 2132083662;

  public static final int Theme_SplashScreen = 2132083664;

  /**
   * SplashScreen_Common (665) and SplashScreen_IconBackground (666) end the Theme_ range one below
   * the first ThemeOverlay_ value, 2132083667.
   */
  public static final int Theme_SplashScreen_Common = 2132083665;

  public static final int Theme_SplashScreen_IconBackground = 2132083666;

  /**
   * ThumbnailBar continues at 2132083778, one above the last ThemeOverlay_ value,
   * ThemeOverlay_MaterialComponents_Toolbar_Surface.
   */
  public static final int ThumbnailBar = 2132083778;

  public static final int ThumbnailGrid = 2132083779;

  public static final int ToolbarCoordinatorLayout = 2132083780;

  /**
   * TransparentBottomSheetStyle is 2132083781 and UploadTheme is 2132083783, so 2132083782 is
   * skipped between them.
   */
  public static final int TransparentBottomSheetStyle = 2132083781;

  public static final int UploadTheme = 2132083783;

  /**
   * The bare Widget holds 2132083787, four above UploadTheme, so 2132083784 to 2132083786 are
   * skipped here.
   */
  public static final int Widget = 2132083787;

  /**
   * The 73 Widget_AppCompat_ fields run 2132083788 to 2132083860.
   */
  public static final int Widget_AppCompat_ActionBar = 2132083788;

  public static final int Widget_AppCompat_ActionBar_Solid = 2132083789;

  public static final int Widget_AppCompat_ActionBar_TabBar = 2132083790;

  public static final int Widget_AppCompat_ActionBar_TabText = 2132083791;

  public static final int Widget_AppCompat_ActionBar_TabView = 2132083792;

  public static final int Widget_AppCompat_ActionButton = 2132083793;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 2132083794;

  public static final int Widget_AppCompat_ActionButton_Overflow = 2132083795;

  public static final int Widget_AppCompat_ActionMode = 2132083796;

  public static final int Widget_AppCompat_ActivityChooserView = 2132083797;

  public static final int Widget_AppCompat_AutoCompleteTextView = 2132083798;

  public static final int Widget_AppCompat_Button = 2132083799;

  /**
   * ButtonBar (2132083805) and ButtonBar_AlertDialog (806) are declared before the five Button_
   * variants (800 to 804) but numbered after them.
   */
  public static final int Widget_AppCompat_ButtonBar = 2132083805;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132083806;

  public static final int Widget_AppCompat_Button_Borderless = 2132083800;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 2132083801;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083802;

  public static final int Widget_AppCompat_Button_Colored = 2132083803;

  public static final int Widget_AppCompat_Button_Small = 2132083804;

  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132083807;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132083808;

  public static final int Widget_AppCompat_CompoundButton_Switch = 2132083809;

  public static final int Widget_AppCompat_DrawerArrowToggle = 2132083810;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083811;

  public static final int Widget_AppCompat_EditText = 2132083812;

  public static final int Widget_AppCompat_ImageButton = 2132083813;

  /**
   * The 22 Widget_AppCompat_Light_ fields take 2132083814 to 2132083835, between ImageButton (813)
   * and ListMenuView (836).
   */
  public static final int Widget_AppCompat_Light_ActionBar = 2132083814;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083815;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083816;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083817;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083818;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083819;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083820;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083821;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083822;

  public static final int Widget_AppCompat_Light_ActionButton = 2132083823;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083824;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083825;

  /**
   * Light_ActionMode_Inverse (2132083826) sits between Light_ActionButton_Overflow (825) and
   * Light_ActivityChooserView (827). ActionM, ActionB and Activ compare at 'M' against 'B' and
   * then at 'o' against 'i'.
   */
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083826;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083827;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083828;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083829;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083830;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083831;

  public static final int Widget_AppCompat_Light_PopupMenu = 2132083832;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083833;

  public static final int Widget_AppCompat_Light_SearchView = 2132083834;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083835;

  public static final int Widget_AppCompat_ListMenuView = 2132083836;

  public static final int Widget_AppCompat_ListPopupWindow = 2132083837;

  public static final int Widget_AppCompat_ListView = 2132083838;

  public static final int Widget_AppCompat_ListView_DropDown = 2132083839;

  public static final int Widget_AppCompat_ListView_Menu = 2132083840;

  public static final int Widget_AppCompat_PopupMenu = 2132083841;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083842;

  public static final int Widget_AppCompat_PopupWindow = 2132083843;

  public static final int Widget_AppCompat_ProgressBar = 2132083844;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083845;

  public static final int Widget_AppCompat_RatingBar = 2132083846;

  public static final int Widget_AppCompat_RatingBar_Indicator = 2132083847;

  public static final int Widget_AppCompat_RatingBar_Small = 2132083848;

  public static final int Widget_AppCompat_SearchView = 2132083849;

  public static final int Widget_AppCompat_SearchView_ActionBar = 2132083850;

  public static final int Widget_AppCompat_SeekBar = 2132083851;

  public static final int Widget_AppCompat_SeekBar_Discrete = 2132083852;

  public static final int Widget_AppCompat_Spinner = 2132083853;

  public static final int Widget_AppCompat_Spinner_DropDown = 2132083854;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083855;

  public static final int Widget_AppCompat_Spinner_Underlined = 2132083856;

  public static final int Widget_AppCompat_TextView = 2132083857;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083858;

  public static final int Widget_AppCompat_Toolbar = 2132083859;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083860;

  /**
   * The two Widget_Compat_Notification fields, 2132083861 and 2132083862, follow AppCompat because
   * 'C' > 'A'.
   */
  public static final int Widget_Compat_NotificationActionContainer = 2132083861;

  public static final int Widget_Compat_NotificationActionText = 2132083862;

  /**
   * The 11 Widget_Design fields take 2132083863 to 2132083873, and Widget_IconPageIndicator
   * follows at 2132083874.
   */
  public static final int Widget_Design_AppBarLayout = 2132083863;

  public static final int Widget_Design_BottomNavigationView = 2132083864;

  public static final int Widget_Design_BottomSheet_Modal = 2132083865;

  public static final int Widget_Design_CollapsingToolbar = 2132083866;

  public static final int Widget_Design_FloatingActionButton = 2132083867;

  public static final int Widget_Design_NavigationView = 2132083868;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 2132083869;

  public static final int Widget_Design_Snackbar = 2132083870;

  public static final int Widget_Design_TabLayout = 2132083871;

  public static final int Widget_Design_TextInputEditText = 2132083872;

  public static final int Widget_Design_TextInputLayout = 2132083873;

  public static final int Widget_IconPageIndicator = 2132083874;

  /**
   * The 161 Widget_Material3_ fields run 2132083875 to 2132084035.
   */
  public static final int Widget_Material3_ActionBar_Solid = 2132083875;

  public static final int Widget_Material3_ActionMode = 2132083876;

  public static final int Widget_Material3_AppBarLayout = 2132083877;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2132083878;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132083879;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132083880;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132083881;

  public static final int Widget_Material3_Badge = 2132083882;

  public static final int Widget_Material3_BottomAppBar = 2132083883;

  public static final int Widget_Material3_BottomAppBar_Button_Navigation = 2132083884;

  public static final int Widget_Material3_BottomAppBar_Legacy = 2132083885;

  public static final int Widget_Material3_BottomNavigationView = 2132083886;

  public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132083887;

  public static final int Widget_Material3_BottomSheet = 2132083888;

  public static final int Widget_Material3_BottomSheet_DragHandle = 2132083889;

  public static final int Widget_Material3_BottomSheet_Modal = 2132083890;

  public static final int Widget_Material3_Button = 2132083891;

  public static final int Widget_Material3_Button_ElevatedButton = 2132083892;

  public static final int Widget_Material3_Button_ElevatedButton_Icon = 2132083893;

  public static final int Widget_Material3_Button_Icon = 2132083894;

  public static final int Widget_Material3_Button_IconButton = 2132083895;

  public static final int Widget_Material3_Button_IconButton_Filled = 2132083896;

  public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 2132083897;

  public static final int Widget_Material3_Button_IconButton_Outlined = 2132083898;

  public static final int Widget_Material3_Button_OutlinedButton = 2132083899;

  public static final int Widget_Material3_Button_OutlinedButton_Icon = 2132083900;

  public static final int Widget_Material3_Button_TextButton = 2132083901;

  public static final int Widget_Material3_Button_TextButton_Dialog = 2132083902;

  public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2132083903;

  public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2132083904;

  public static final int Widget_Material3_Button_TextButton_Icon = 2132083905;

  public static final int Widget_Material3_Button_TextButton_Snackbar = 2132083906;

  public static final int Widget_Material3_Button_TonalButton = 2132083907;

  public static final int Widget_Material3_Button_TonalButton_Icon = 2132083908;

  public static final int Widget_Material3_Button_UnelevatedButton = 2132083909;

  public static final int Widget_Material3_CardView_Elevated = 2132083910;

  public static final int Widget_Material3_CardView_Filled = 2132083911;

  public static final int Widget_Material3_CardView_Outlined = 2132083912;

  public static final int Widget_Material3_CheckedTextView = 2132083913;

  /**
   * ChipGroup is declared before the ten Chip_ fields but holds 2132083924, after them (2132083914
   * to 2132083923).
   */
  public static final int Widget_Material3_ChipGroup = 2132083924;

  public static final int Widget_Material3_Chip_Assist = 2132083914;

  public static final int Widget_Material3_Chip_Assist_Elevated = 2132083915;

  public static final int Widget_Material3_Chip_Filter = 2132083916;

  public static final int Widget_Material3_Chip_Filter_Elevated = 2132083917;

  public static final int Widget_Material3_Chip_Input = 2132083918;

  public static final int Widget_Material3_Chip_Input_Elevated = 2132083919;

  public static final int Widget_Material3_Chip_Input_Icon = 2132083920;

  public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2132083921;

  public static final int Widget_Material3_Chip_Suggestion = 2132083922;

  public static final int Widget_Material3_Chip_Suggestion_Elevated = 2132083923;

  /**
   * The four CircularProgressIndicator fields take 2132083925 to 2132083928, resuming after
   * ChipGroup's 924.
   */
  public static final int Widget_Material3_CircularProgressIndicator = 2132083925;

  public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132083926;

  public static final int Widget_Material3_CircularProgressIndicator_Medium = 2132083927;

  public static final int Widget_Material3_CircularProgressIndicator_Small = 2132083928;

  public static final int Widget_Material3_CollapsingToolbar = 2132083929;

  public static final int Widget_Material3_CollapsingToolbar_Large = 2132083930;

  public static final int Widget_Material3_CollapsingToolbar_Medium = 2132083931;

  public static final int Widget_Material3_CompoundButton_CheckBox = 2132083932;

  public static final int Widget_Material3_CompoundButton_MaterialSwitch = 2132083933;

  public static final int Widget_Material3_CompoundButton_RadioButton = 2132083934;

  public static final int Widget_Material3_CompoundButton_Switch = 2132083935;

  public static final int Widget_Material3_DrawerLayout = 2132083936;

  /**
   * The four Icon_ variants (2132083937 to 2132083940) precede the four plain variants (941 to
   * 944) because 'I' < 'P', 'S' and 'T'.
   */
  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132083937;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132083938;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132083939;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132083940;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132083941;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132083942;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132083943;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132083944;

  /**
   * FloatingActionButton_Large_ (945 to 948) comes first, then Primary (949) and Secondary (950),
   * Small_ (951 to 954), Surface (955) and Tertiary (956). "Se" < "Sm" < "Su".
   */
  public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2132083945;

  public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2132083946;

  public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2132083947;

  public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132083948;

  public static final int Widget_Material3_FloatingActionButton_Primary = 2132083949;

  public static final int Widget_Material3_FloatingActionButton_Secondary = 2132083950;

  public static final int Widget_Material3_FloatingActionButton_Small_Primary = 2132083951;

  public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 2132083952;

  public static final int Widget_Material3_FloatingActionButton_Small_Surface = 2132083953;

  public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132083954;

  public static final int Widget_Material3_FloatingActionButton_Surface = 2132083955;

  public static final int Widget_Material3_FloatingActionButton_Tertiary = 2132083956;

  public static final int Widget_Material3_Light_ActionBar_Solid = 2132083957;

  public static final int Widget_Material3_LinearProgressIndicator = 2132083958;

  public static final int Widget_Material3_MaterialButtonToggleGroup = 2132083959;

  public static final int Widget_Material3_MaterialCalendar = 2132083960;

  public static final int Widget_Material3_MaterialCalendar_Day = 2132083961;

  /**
   * DayOfWeekLabel (2132083965) and DayTextView (966) are declared before Day_Invalid,
   * Day_Selected and Day_Today (962 to 964) but numbered after them.
   */
  public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132083965;

  public static final int Widget_Material3_MaterialCalendar_DayTextView = 2132083966;

  public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2132083962;

  public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2132083963;

  public static final int Widget_Material3_MaterialCalendar_Day_Today = 2132083964;

  public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2132083967;

  public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132083968;

  public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2132083969;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2132083970;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132083971;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2132083972;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132083973;

  public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2132083974;

  public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132083975;

  public static final int Widget_Material3_MaterialCalendar_Item = 2132083976;

  public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132083977;

  public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2132083978;

  public static final int Widget_Material3_MaterialCalendar_Year = 2132083979;

  /**
   * YearNavigationButton is declared before Year_Selected and Year_Today (980, 981) but holds
   * 2132083982.
   */
  public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132083982;

  public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2132083980;

  public static final int Widget_Material3_MaterialCalendar_Year_Today = 2132083981;

  public static final int Widget_Material3_MaterialDivider = 2132083983;

  public static final int Widget_Material3_MaterialDivider_Heavy = 2132083984;

  public static final int Widget_Material3_MaterialTimePicker = 2132083985;

  public static final int Widget_Material3_MaterialTimePicker_Button = 2132083986;

  public static final int Widget_Material3_MaterialTimePicker_Clock = 2132083987;

  public static final int Widget_Material3_MaterialTimePicker_Display = 2132083988;

  public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2132083989;

  public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132083990;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132083991;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132083992;

  public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2132083993;

  public static final int Widget_Material3_NavigationRailView = 2132083994;

  public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2132083995;

  public static final int Widget_Material3_NavigationView = 2132083996;

  public static final int Widget_Material3_PopupMenu = 2132083997;

  public static final int Widget_Material3_PopupMenu_ContextMenu = 2132083998;

  public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2132083999;

  public static final int Widget_Material3_PopupMenu_Overflow = 2132084000;

  /**
   * SearchBar and SearchView are declared before the two Search_ fields yet numbered after them:
   * Search_ takes 2132084001 and 2132084002, and SearchBar starts at 2132084003.
   */
  public static final int Widget_Material3_SearchBar = 2132084003;

  public static final int Widget_Material3_SearchBar_Outlined = 2132084004;

  public static final int Widget_Material3_SearchView = 2132084005;

  public static final int Widget_Material3_SearchView_Prefix = 2132084006;

  public static final int Widget_Material3_SearchView_Toolbar = 2132084007;

  public static final int Widget_Material3_Search_ActionButton_Overflow = 2132084001;

  public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 2132084002;

  /**
   * The four SideSheet fields take 2132084008 to 2132084011. Detached sorts before Modal, and
   * Modal_Detached comes last.
   */
  public static final int Widget_Material3_SideSheet = 2132084008;

  public static final int Widget_Material3_SideSheet_Detached = 2132084009;

  public static final int Widget_Material3_SideSheet_Modal = 2132084010;

  public static final int Widget_Material3_SideSheet_Modal_Detached = 2132084011;

  public static final int Widget_Material3_Slider = 2132084012;

  public static final int Widget_Material3_Slider_Label = 2132084013;

  public static final int Widget_Material3_Snackbar = 2132084014;

  public static final int Widget_Material3_Snackbar_FullWidth = 2132084015;

  public static final int Widget_Material3_Snackbar_TextView = 2132084016;

  public static final int Widget_Material3_TabLayout = 2132084017;

  public static final int Widget_Material3_TabLayout_OnSurface = 2132084018;

  public static final int Widget_Material3_TabLayout_Secondary = 2132084019;

  public static final int Widget_Material3_TextInputEditText_FilledBox = 2132084020;

  public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132084021;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2132084022;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132084023;

  public static final int Widget_Material3_TextInputLayout_FilledBox = 2132084024;

  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132084025;

  /**
   * In the TextInputLayout_FilledBox group, Dense (025) and Dense_ExposedDropdownMenu (026) come
   * before ExposedDropdownMenu (027) because 'D' < 'E'.
   */
  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084026;

  public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084027;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2132084028;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132084029;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084030;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084031;

  public static final int Widget_Material3_Toolbar = 2132084032;

  public static final int Widget_Material3_Toolbar_OnSurface = 2132084033;

  public static final int Widget_Material3_Toolbar_Surface = 2132084034;

  public static final int Widget_Material3_Tooltip = 2132084035;

  /**
   * The 126 Widget_MaterialComponents_ fields run 2132084036 to 2132084161.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 2132084036;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132084037;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 2132084038;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 2132084039;

  public static final int Widget_MaterialComponents_ActionMode = 2132084040;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132084041;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132084042;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132084043;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132084044;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132084045;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132084046;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132084047;

  public static final int Widget_MaterialComponents_Badge = 2132084048;

  public static final int Widget_MaterialComponents_BottomAppBar = 2132084049;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132084050;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132084051;

  public static final int Widget_MaterialComponents_BottomNavigationView = 2132084052;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132084053;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132084054;

  public static final int Widget_MaterialComponents_BottomSheet = 2132084055;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132084056;

  public static final int Widget_MaterialComponents_Button = 2132084057;

  public static final int Widget_MaterialComponents_Button_Icon = 2132084058;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132084059;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132084060;

  public static final int Widget_MaterialComponents_Button_TextButton = 2132084061;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132084062;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132084063;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132084064;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132084065;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132084066;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132084067;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132084068;

  public static final int Widget_MaterialComponents_CardView = 2132084069;

  public static final int Widget_MaterialComponents_CheckedTextView = 2132084070;

  /**
   * Declared before the four Chip_ fields (2132084071 to 2132084074) but holds 2132084075, the
   * same underscore ordering as the Material3 ChipGroup.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 2132084075;

  public static final int Widget_MaterialComponents_Chip_Action = 2132084071;

  public static final int Widget_MaterialComponents_Chip_Choice = 2132084072;

  public static final int Widget_MaterialComponents_Chip_Entry = 2132084073;

  public static final int Widget_MaterialComponents_Chip_Filter = 2132084074;

  public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132084076;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132084077;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132084078;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132084079;

  public static final int Widget_MaterialComponents_CollapsingToolbar = 2132084080;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132084081;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132084082;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132084083;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132084084;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132084085;

  public static final int Widget_MaterialComponents_FloatingActionButton = 2132084086;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132084087;

  public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132084088;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132084089;

  public static final int Widget_MaterialComponents_MaterialCalendar = 2132084090;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132084091;

  /**
   * DayOfWeekLabel (2132084095) is declared ahead of Day_Invalid, Day_Selected and Day_Today (092
   * to 094) but numbered after them.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132084095;

  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132084096;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132084092;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132084093;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132084094;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132084097;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132084098;

  /**
   * HeaderConfirmButton (2132084099) has no Material3 counterpart here, so the MaterialCalendar
   * numbers in the two groups are not offset by a fixed amount.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132084099;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132084100;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132084101;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132084102;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132084103;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132084104;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132084105;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132084106;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132084107;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132084108;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132084109;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132084110;

  /**
   * YearNavigationButton holds 2132084113, after Year_Selected (111) and Year_Today (112), which
   * are declared below it.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132084113;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132084111;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132084112;

  public static final int Widget_MaterialComponents_MaterialDivider = 2132084114;

  public static final int Widget_MaterialComponents_NavigationRailView = 2132084115;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132084116;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132084117;

  public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132084118;

  public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132084119;

  public static final int Widget_MaterialComponents_NavigationView = 2132084120;

  public static final int Widget_MaterialComponents_PopupMenu = 2132084121;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132084122;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132084123;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132084124;

  public static final int Widget_MaterialComponents_ProgressIndicator = 2132084125;

  public static final int Widget_MaterialComponents_ShapeableImageView = 2132084126;

  public static final int Widget_MaterialComponents_Slider = 2132084127;

  public static final int Widget_MaterialComponents_Snackbar = 2132084128;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132084129;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 2132084130;

  public static final int Widget_MaterialComponents_TabLayout = 2132084131;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 2132084132;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132084133;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132084134;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132084135;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132084136;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132084137;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132084138;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132084139;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132084140;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132084141;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132084142;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132084143;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132084144;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132084145;

  public static final int Widget_MaterialComponents_TextView = 2132084146;

  public static final int Widget_MaterialComponents_TimePicker = 2132084147;

  public static final int Widget_MaterialComponents_TimePicker_Button = 2132084148;

  public static final int Widget_MaterialComponents_TimePicker_Clock = 2132084149;

  public static final int Widget_MaterialComponents_TimePicker_Display = 2132084150;

  public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2132084151;

  public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132084152;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132084153;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132084154;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132084155;

  /**
   * TimePicker_ImageButton_ShapeAppearance (2132084156) follows ImageButton (155) by the prefix
   * rule and ends the TimePicker fields.
   */
  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132084156;

  public static final int Widget_MaterialComponents_Toolbar = 2132084157;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 2132084158;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132084159;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 2132084160;

  public static final int Widget_MaterialComponents_Tooltip = 2132084161;

  /**
   * Widget_Support_CoordinatorLayout (2132084162) follows MaterialComponents because 'S' > 'M',
   * and Widget_TabPageIndicator (163) follows it because 'T' > 'S'.
   */
  public static final int Widget_Support_CoordinatorLayout = 2132084162;

  public static final int Widget_TabPageIndicator = 2132084163;

  /**
   * Holds 2132084164, the largest value here. "Wo" sorts after "Wi" since 'o' > 'i', so it comes
   * after every Widget name in both orders.
   */
  public static final int WorkflowCommentDialogStyle = 2132084164;

  // Assigned here rather than inline, so the value is not a compile-time constant.
  static {
    // Runs once, when StyleIds is initialised. As the only assignment to a blank static final, it
    // must stay: removing it or adding a second assignment fails definite-assignment checking at
    // compile time.
    WelsafenThemeMaterial = 2132083059;
  }

  /**
   * The sole constructor is private, so code outside this class cannot call it. Nothing inside
   * calls it either, leaving StyleIds a holder of static values only.
   */
  private StyleIds() {}
}

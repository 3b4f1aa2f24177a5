package com.tw.dorvodor;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int slidein = 2130772012;
        public static final int slideout = 2130772013;
    }

    public static final class attr {

        private attr() {
        }

        public static final int animDuration = 2130903090;
        public static final int animation_duration = 2130903096;
        public static final int back_color = 2130903114;
        public static final int back_width = 2130903115;
        public static final int bad_color = 2130903127;
        public static final int best_color = 2130903161;
        public static final int border_stroke_width = 2130903166;
        public static final int checkedColor = 2130903237;
        public static final int circleColor = 2130903267;
        public static final int circleDrawOnlystroke = 2130903269;
        public static final int circleRadius = 2130903270;
        public static final int circleStrokeWidth = 2130903271;
        public static final int collapsed_icon = 2130903298;
        public static final int collapsed_icon_tint = 2130903299;
        public static final int color_checked = 2130903367;
        public static final int color_tick = 2130903368;
        public static final int color_unchecked = 2130903369;
        public static final int color_unchecked_stroke = 2130903370;
        public static final int current_value = 2130903419;
        public static final int cursorVisible = 2130903422;
        public static final int default_credit_num = 2130903443;
        public static final int duration = 2130903478;
        public static final int expanded_icon = 2130903521;
        public static final int expanded_icon_tint = 2130903522;
        public static final int fontFamily = 2130903581;
        public static final int fontVariationSettings = 2130903591;
        public static final int forceKeyboard = 2130903595;
        public static final int front_color1 = 2130903598;
        public static final int front_color2 = 2130903599;
        public static final int front_color3 = 2130903600;
        public static final int front_width = 2130903601;
        public static final int good_color = 2130903605;
        public static final int hint = 2130903631;
        public static final int inputType = 2130903668;
        public static final int is_change_color = 2130903674;
        public static final int is_need_content = 2130903675;
        public static final int is_need_dial = 2130903676;
        public static final int is_need_title = 2130903677;
        public static final int is_need_unit = 2130903678;
        public static final int keepExpandCollapseState = 2130903709;
        public static final int lineColor = 2130903801;
        public static final int lineWidth = 2130903804;
        public static final int line_color = 2130903805;
        public static final int max_credit_num = 2130903891;
        public static final int max_value = 2130903892;
        public static final int medium_color = 2130903912;
        public static final int normal_color = 2130903984;
        public static final int password = 2130904009;
        public static final int pinBackground = 2130904022;
        public static final int pinHeight = 2130904023;
        public static final int pinLength = 2130904024;
        public static final int pinWidth = 2130904025;
        public static final int pointer_color = 2130904031;
        public static final int recycler_layout_manager = 2130904060;
        public static final int recycler_padding = 2130904061;
        public static final int recycler_span_count = 2130904062;
        public static final int show_view_line = 2130904111;
        public static final int singleExpandItem = 2130904120;
        public static final int slidingloader_animDur = 2130904125;
        public static final int slidingloader_distanceToMove = 2130904126;
        public static final int slidingloader_dotsDist = 2130904127;
        public static final int slidingloader_dotsRadius = 2130904128;
        public static final int slidingloader_firstDotColor = 2130904129;
        public static final int slidingloader_secondDotColor = 2130904130;
        public static final int slidingloader_thirdDotColor = 2130904131;
        public static final int small_tick = 2130904132;
        public static final int splitWidth = 2130904141;
        public static final int string_title = 2130904170;
        public static final int string_unit = 2130904171;
        public static final int textAllCaps = 2130904226;
        public static final int textLocale = 2130904281;
        public static final int textSize = 2130904286;
        public static final int tick_stroke_width = 2130904318;
        public static final int tiptop_color = 2130904322;
        public static final int title = 2130904323;
        public static final int title_color = 2130904338;
        public static final int total_engle = 2130904349;
        public static final int unCheckColor = 2130904385;
    }

    public static final class color {

        private color() {
        }

        public static final int absent = 2131034137;
        public static final int black = 2131034146;
        public static final int blue_selected = 2131034147;
        public static final int colorAccent = 2131034162;
        public static final int colorAccentLight = 2131034163;
        public static final int colorCenter = 2131034164;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int darkGray = 2131034178;
        public static final int dark_grey = 2131034179;
        public static final int green = 2131034226;
        public static final int grey = 2131034227;
        public static final int hint_color = 2131034230;
        public static final int hintcolordull = 2131034231;
        public static final int light_grey = 2131034232;
        public static final int loader_defalut = 2131034233;
        public static final int loader_selected = 2131034234;
        public static final int main = 2131034670;
        public static final int main_dark = 2131034671;
        public static final int mediumdarkGray = 2131034838;
        public static final int off_white = 2131034897;
        public static final int orange = 2131034898;
        public static final int ripple_color = 2131034907;
        public static final int teal_200 = 2131034920;
        public static final int vlight_grey = 2131034923;
        public static final int white = 2131034924;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int arrow_down = 2131165306;
        public static final int arrow_drop_down_24 = 2131165307;
        public static final int back_arrow = 2131165310;
        public static final int background_gradient = 2131165311;
        public static final int background_gradient_round_corner = 2131165312;
        public static final int bg_dialog_round = 2131165313;
        public static final int button_gradient = 2131165322;
        public static final int circle_gradient = 2131165323;
        public static final int clinic_green = 2131165324;
        public static final int construction_green = 2131165344;
        public static final int dialog_bg = 2131165350;
        public static final int electric_green = 2131165351;
        public static final int green_home = 2131165354;
        public static final int grey_bg = 2131165355;
        public static final int home_outline = 2131165356;
        public static final int ic_buildings = 2131165358;
        public static final int ic_calendar = 2131165359;
        public static final int ic_clear_uuid = 2131165367;
        public static final int ic_close = 2131165369;
        public static final int ic_copy = 2131165370;
        public static final int ic_copy_new = 2131165371;
        public static final int ic_download = 2131165372;
        public static final int ic_edit = 2131165373;
        public static final int ic_file_download = 2131165374;
        public static final int ic_home = 2131165375;
        public static final int ic_launcher_background = 2131165377;
        public static final int ic_launcher_foreground = 2131165378;
        public static final int ic_layers = 2131165379;
        public static final int ic_location = 2131165380;
        public static final int ic_navigation = 2131165388;
        public static final int ic_pin = 2131165389;
        public static final int ic_refresh = 2131165390;
        public static final int ic_samuday_logo = 2131165391;
        public static final int ic_search = 2131165392;
        public static final int ic_share = 2131165394;
        public static final int ic_tick_point = 2131165395;
        public static final int ic_upload = 2131165396;
        public static final int icon_ripple = 2131165397;
        public static final int left_arrow = 2131165399;
        public static final int logout = 2131165400;
        public static final int minus_user = 2131165424;
        public static final int new_logo = 2131165463;
        public static final int new_logo_1 = 2131165464;
        public static final int no_data_two = 2131165465;
        public static final int others_green = 2131165479;
        public static final int outline_border = 2131165480;
        public static final int outline_box_bg = 2131165481;
        public static final int pet_green = 2131165482;
        public static final int petrol_green = 2131165483;
        public static final int plus_user = 2131165484;
        public static final int police_stn_green = 2131165485;
        public static final int pond_green = 2131165486;
        public static final int post_office_green = 2131165487;
        public static final int purple_home = 2131165488;
        public static final int red_ripple_effect = 2131165489;
        public static final int ripple_bg = 2131165490;
        public static final int round_border_gradient = 2131165491;
        public static final int round_border_green = 2131165492;
        public static final int round_border_grey = 2131165493;
        public static final int round_border_red = 2131165494;
        public static final int round_border_white = 2131165495;
        public static final int round_border_white_2 = 2131165496;
        public static final int rounded_dialog_bg = 2131165497;
        public static final int sample_background = 2131165498;
        public static final int samuday_green = 2131165499;
        public static final int school_green = 2131165500;
        public static final int shop_green = 2131165501;
        public static final int temple_green = 2131165502;
        public static final int toilet_green = 2131165504;
        public static final int user = 2131165507;
        public static final int vacant_green = 2131165508;
        public static final int water_green = 2131165509;
    }

    public static final class font {

        private font() {
        }

        public static final int digital_clock = 2131230720;
        public static final int googlesans_bold = 2131230721;
        public static final int googlesans_bolditalic = 2131230722;
        public static final int googlesans_italic = 2131230723;
        public static final int googlesans_medium = 2131230724;
        public static final int googlesans_mediumitalic = 2131230725;
        public static final int googlesans_regular = 2131230726;
    }

    public static final class id {

        private id() {
        }

        public static final int GridLayoutManager = 2131296261;
        public static final int LinearLayoutManager = 2131296262;
        public static final int StaggeredGridLayoutManager = 2131296270;
        public static final int action_download_location = 2131296322;
        public static final int action_home = 2131296323;
        public static final int action_logout = 2131296325;
        public static final int action_search = 2131296331;
        public static final int appbar = 2131296348;
        public static final int avi = 2131296356;
        public static final int bottomLayout = 2131296366;
        public static final int bottom_layout = 2131296367;
        public static final int btnAdd = 2131296372;
        public static final int btnAddFamily = 2131296373;
        public static final int btnAddMember = 2131296374;
        public static final int btnAddTask = 2131296375;
        public static final int btnCancel = 2131296376;
        public static final int btnClose = 2131296377;
        public static final int btnConfirm = 2131296378;
        public static final int btnDelete = 2131296379;
        public static final int btnDownload = 2131296380;
        public static final int btnEdit = 2131296381;
        public static final int btnGoToDataUpdate = 2131296382;
        public static final int btnHistory = 2131296383;
        public static final int btnNext = 2131296384;
        public static final int btnOk = 2131296385;
        public static final int btnRemove = 2131296386;
        public static final int btnSave = 2131296387;
        public static final int btnSkip = 2131296388;
        public static final int btnSubmit = 2131296389;
        public static final int btnUpdate = 2131296390;
        public static final int btnUpload = 2131296391;
        public static final int btnWFH = 2131296392;
        public static final int btn_back = 2131296393;
        public static final int btn_home = 2131296394;
        public static final int btn_login = 2131296395;
        public static final int btn_office = 2131296396;
        public static final int btn_onfield = 2131296397;
        public static final int btn_submit = 2131296398;
        public static final int calendarView = 2131296401;
        public static final int cardSummary = 2131296405;
        public static final int chipGender = 2131296417;
        public static final int chipOccupation = 2131296418;
        public static final int close_img = 2131296425;
        public static final int cpinview = 2131296439;
        public static final int error_text = 2131296492;
        public static final int etALC = 2131296494;
        public static final int etAnnualIncome = 2131296495;
        public static final int etAnswer = 2131296496;
        public static final int etBicycle = 2131296497;
        public static final int etBuffalo = 2131296498;
        public static final int etCarJeep = 2131296499;
        public static final int etCooler = 2131296500;
        public static final int etCow = 2131296501;
        public static final int etDFA = 2131296502;
        public static final int etEAName = 2131296503;
        public static final int etEmail = 2131296504;
        public static final int etFamilyID = 2131296505;
        public static final int etFan = 2131296506;
        public static final int etFatherName = 2131296507;
        public static final int etField1 = 2131296508;
        public static final int etField2 = 2131296509;
        public static final int etField3 = 2131296510;
        public static final int etField4 = 2131296511;
        public static final int etField5 = 2131296512;
        public static final int etField6 = 2131296513;
        public static final int etGoat = 2131296514;
        public static final int etHoh = 2131296515;
        public static final int etLandholdingArea = 2131296516;
        public static final int etMotorCycle = 2131296517;
        public static final int etMotorCycleScooter = 2131296518;
        public static final int etName = 2131296519;
        public static final int etPhone = 2131296520;
        public static final int etPig = 2131296521;
        public static final int etPoultry = 2131296522;
        public static final int etRefrigerator = 2131296523;
        public static final int etRespodent = 2131296524;
        public static final int etSHG = 2131296525;
        public static final int etSearch = 2131296526;
        public static final int etSewingMachine = 2131296527;
        public static final int etTelevision = 2131296528;
        public static final int etTempo = 2131296529;
        public static final int etTractorTrolley = 2131296530;
        public static final int etTruck = 2131296531;
        public static final int etWashingMachine = 2131296532;
        public static final int et_date = 2131296533;
        public static final int et_location = 2131296534;
        public static final int et_password = 2131296535;
        public static final int et_punchin = 2131296536;
        public static final int et_punchout = 2131296537;
        public static final int et_reason = 2131296538;
        public static final int et_task = 2131296539;
        public static final int et_userName = 2131296540;
        public static final int etq1 = 2131296541;
        public static final int etq10 = 2131296542;
        public static final int etq11 = 2131296543;
        public static final int etq12 = 2131296544;
        public static final int etq13 = 2131296545;
        public static final int etq14 = 2131296546;
        public static final int etq2 = 2131296547;
        public static final int etq3 = 2131296548;
        public static final int etq4 = 2131296549;
        public static final int etq5 = 2131296550;
        public static final int etq6 = 2131296551;
        public static final int etq7 = 2131296552;
        public static final int etq8 = 2131296553;
        public static final int etq9 = 2131296554;
        public static final int fabProfile = 2131296558;
        public static final int flCheckbox = 2131296570;
        public static final int forgot = 2131296575;
        public static final int header_text = 2131296594;
        public static final int imageView = 2131296611;
        public static final int imgAppIcon = 2131296612;
        public static final int include = 2131296614;
        public static final int ivAttendance = 2131296622;
        public static final int ivBuildings = 2131296623;
        public static final int ivClearUUID = 2131296624;
        public static final int ivClose = 2131296625;
        public static final int ivDone = 2131296626;
        public static final int ivDownload = 2131296627;
        public static final int ivEdit = 2131296628;
        public static final int ivHome = 2131296629;
        public static final int ivLayers = 2131296630;
        public static final int ivLocation = 2131296631;
        public static final int ivPin = 2131296632;
        public static final int ivRefresh = 2131296633;
        public static final int ivSearchIcon = 2131296634;
        public static final int ivSelectAll = 2131296635;
        public static final int ivUpload = 2131296636;
        public static final int left_header_icon = 2131296643;
        public static final int lfeticon = 2131296645;
        public static final int ll1 = 2131296652;
        public static final int ll2 = 2131296653;
        public static final int llActions = 2131296654;
        public static final int llBlock = 2131296655;
        public static final int llBuilding = 2131296656;
        public static final int llDOB = 2131296657;
        public static final int llDiviver = 2131296658;
        public static final int llGP = 2131296659;
        public static final int llGender = 2131296660;
        public static final int llGenderChipGroup = 2131296661;
        public static final int llHeader = 2131296662;
        public static final int llMembers = 2131296663;
        public static final int llMoreInfo = 2131296664;
        public static final int llNext = 2131296665;
        public static final int llOccupation = 2131296666;
        public static final int llPlotType = 2131296667;
        public static final int llQ10 = 2131296668;
        public static final int llQ11 = 2131296669;
        public static final int llQ12 = 2131296670;
        public static final int llQ4 = 2131296671;
        public static final int llQ5 = 2131296672;
        public static final int llQ7 = 2131296673;
        public static final int llQ8 = 2131296674;
        public static final int llQ9 = 2131296675;
        public static final int llRelationship = 2131296676;
        public static final int llVillage = 2131296677;
        public static final int ll_seasonal_migration = 2131296678;
        public static final int logo = 2131296679;
        public static final int main = 2131296681;
        public static final int map = 2131296682;
        public static final int name = 2131296748;
        public static final int number = 2131296768;
        public static final int pinview = 2131296805;
        public static final int plans_list_recycler = 2131296806;
        public static final int plants_list_recycler = 2131296807;
        public static final int rcList = 2131296817;
        public static final int right_header_icon = 2131296823;
        public static final int rootContainer = 2131296826;
        public static final int scrollView = 2131296839;
        public static final int searchContainer = 2131296841;
        public static final int subtitile = 2131296894;
        public static final int text = 2131296914;
        public static final int tilALC = 2131296932;
        public static final int tilAayushmanCard = 2131296933;
        public static final int tilAnnualIncome = 2131296934;
        public static final int tilAreaInSqFeet = 2131296935;
        public static final int tilBank = 2131296936;
        public static final int tilBicycle = 2131296937;
        public static final int tilBlock = 2131296938;
        public static final int tilBuffalo = 2131296939;
        public static final int tilBuilding = 2131296940;
        public static final int tilCarJeep = 2131296941;
        public static final int tilCasteCatogory = 2131296942;
        public static final int tilCooler = 2131296943;
        public static final int tilCow = 2131296944;
        public static final int tilDFA = 2131296945;
        public static final int tilDOB = 2131296946;
        public static final int tilDisabilityType = 2131296947;
        public static final int tilDisabled = 2131296948;
        public static final int tilEAName = 2131296949;
        public static final int tilEducationLevel = 2131296950;
        public static final int tilEducationalStatus = 2131296951;
        public static final int tilElectrified = 2131296952;
        public static final int tilFamilyID = 2131296953;
        public static final int tilFan = 2131296954;
        public static final int tilGP = 2131296955;
        public static final int tilGender = 2131296956;
        public static final int tilGoat = 2131296957;
        public static final int tilHospitalVisit3Months = 2131296958;
        public static final int tilHouseArea = 2131296959;
        public static final int tilHouseType = 2131296960;
        public static final int tilIrrigated = 2131296961;
        public static final int tilLandholding = 2131296962;
        public static final int tilLandholdingArea = 2131296963;
        public static final int tilMaritalStatus = 2131296964;
        public static final int tilMemberOfGroup = 2131296965;
        public static final int tilMemberOfSector = 2131296966;
        public static final int tilMigrationOccupation = 2131296967;
        public static final int tilMigrationType = 2131296968;
        public static final int tilMotorCycle = 2131296969;
        public static final int tilMotorCycleScooter = 2131296970;
        public static final int tilOccupation = 2131296971;
        public static final int tilPhone = 2131296972;
        public static final int tilPig = 2131296973;
        public static final int tilPlotType = 2131296974;
        public static final int tilPoultry = 2131296975;
        public static final int tilQ1 = 2131296976;
        public static final int tilQ10 = 2131296977;
        public static final int tilQ11 = 2131296978;
        public static final int tilQ12 = 2131296979;
        public static final int tilQ13 = 2131296980;
        public static final int tilQ14 = 2131296981;
        public static final int tilQ2 = 2131296982;
        public static final int tilQ3 = 2131296983;
        public static final int tilQ4 = 2131296984;
        public static final int tilQ5 = 2131296985;
        public static final int tilQ6 = 2131296986;
        public static final int tilQ7 = 2131296987;
        public static final int tilQ8 = 2131296988;
        public static final int tilQ9 = 2131296989;
        public static final int tilRefrigerator = 2131296990;
        public static final int tilRelationship = 2131296991;
        public static final int tilSHG = 2131296992;
        public static final int tilSHGEA = 2131296993;
        public static final int tilSewingMachine = 2131296994;
        public static final int tilSmartPhone = 2131296995;
        public static final int tilSpaceAvailableHouse = 2131296996;
        public static final int tilTelevision = 2131296997;
        public static final int tilTempo = 2131296998;
        public static final int tilToiletAvailability = 2131296999;
        public static final int tilTractorTrolley = 2131297000;
        public static final int tilTruck = 2131297001;
        public static final int tilVillage = 2131297002;
        public static final int tilWashingMachine = 2131297003;
        public static final int title = 2131297005;
        public static final int toolbar = 2131297009;
        public static final int toolbar_title = 2131297010;
        public static final int tvAayushmanCard = 2131297026;
        public static final int tvAbsentCount = 2131297027;
        public static final int tvAppName = 2131297028;
        public static final int tvAreaInSqFeet = 2131297029;
        public static final int tvAttendance = 2131297030;
        public static final int tvBank = 2131297031;
        public static final int tvBase = 2131297032;
        public static final int tvBlock = 2131297033;
        public static final int tvBuilding = 2131297034;
        public static final int tvBuildingCode = 2131297035;
        public static final int tvBuildingHHCode = 2131297036;
        public static final int tvBuildingType = 2131297037;
        public static final int tvCasteCatogory = 2131297038;
        public static final int tvCount = 2131297039;
        public static final int tvDOB = 2131297040;
        public static final int tvDeviceUUID = 2131297041;
        public static final int tvDisabilityType = 2131297042;
        public static final int tvDisabled = 2131297043;
        public static final int tvDuration = 2131297044;
        public static final int tvEducationLevel = 2131297045;
        public static final int tvEducationalStatus = 2131297046;
        public static final int tvElectrified = 2131297047;
        public static final int tvEmail = 2131297048;
        public static final int tvErrors = 2131297049;
        public static final int tvExistingMembers = 2131297050;
        public static final int tvFamilyCount = 2131297051;
        public static final int tvFamilyMembers = 2131297052;
        public static final int tvGP = 2131297053;
        public static final int tvGender = 2131297054;
        public static final int tvGeneralAssets = 2131297055;
        public static final int tvGeneralAssetsLabel = 2131297056;
        public static final int tvGp = 2131297057;
        public static final int tvHHCode = 2131297058;
        public static final int tvHclPowered = 2131297059;
        public static final int tvHohName = 2131297060;
        public static final int tvHospitalVisit3Months = 2131297061;
        public static final int tvHouseArea = 2131297062;
        public static final int tvHouseType = 2131297063;
        public static final int tvIrrigated = 2131297064;
        public static final int tvLandholding = 2131297065;
        public static final int tvLivestockAssets = 2131297066;
        public static final int tvLivestockAssetsLabel = 2131297067;
        public static final int tvLocation = 2131297068;
        public static final int tvMaritalStatus = 2131297069;
        public static final int tvMemberNo = 2131297070;
        public static final int tvMemberOfGroup = 2131297071;
        public static final int tvMemberOfSector = 2131297072;
        public static final int tvMembers = 2131297073;
        public static final int tvMessage = 2131297074;
        public static final int tvMigrationOccupation = 2131297075;
        public static final int tvMigrationType = 2131297076;
        public static final int tvName = 2131297077;
        public static final int tvNewBuildings = 2131297078;
        public static final int tvNewMembers = 2131297079;
        public static final int tvOccupation = 2131297080;
        public static final int tvPlotType = 2131297081;
        public static final int tvPresentCount = 2131297082;
        public static final int tvQ10 = 2131297083;
        public static final int tvQ11 = 2131297084;
        public static final int tvQ12 = 2131297085;
        public static final int tvQ14 = 2131297086;
        public static final int tvQ4 = 2131297087;
        public static final int tvQ5 = 2131297088;
        public static final int tvQ7 = 2131297089;
        public static final int tvQ8 = 2131297090;
        public static final int tvQ9 = 2131297091;
        public static final int tvQuestion = 2131297092;
        public static final int tvRelationship = 2131297093;
        public static final int tvRespodent = 2131297094;
        public static final int tvRole = 2131297095;
        public static final int tvSHGEA = 2131297096;
        public static final int tvSapId = 2131297097;
        public static final int tvSmartPhone = 2131297098;
        public static final int tvSpaceAvailableHouse = 2131297099;
        public static final int tvStartTime = 2131297100;
        public static final int tvTask = 2131297101;
        public static final int tvTime = 2131297102;
        public static final int tvTitle = 2131297103;
        public static final int tvToiletAvailability = 2131297104;
        public static final int tvUUID = 2131297105;
        public static final int tvUser = 2131297106;
        public static final int tvVersion = 2131297107;
        public static final int tvVillage = 2131297108;
        public static final int tv_duration = 2131297109;
        public static final int txtMessage = 2131297110;
        public static final int txtVersion = 2131297111;
        public static final int txtWarning = 2131297112;
    }

    public static final class layout {

        private layout() {
        }

        public static final int _login_screen = 2131492864;
        public static final int _pin_screen = 2131492865;
        public static final int _pin_setup_screen = 2131492866;
        public static final int activity_attendance_confirm = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_map_picker = 2131492897;
        public static final int activity_regularisation = 2131492898;
        public static final int add_member_existing_building_dialog = 2131492899;
        public static final int attendance_history = 2131492903;
        public static final int bottom_layout = 2131492904;
        public static final int building_data_row = 2131492905;
        public static final int building_list_screen = 2131492906;
        public static final int building_row = 2131492907;
        public static final int clear_uuid_dialog = 2131492909;
        public static final int dialog_app_info = 2131492926;
        public static final int dialog_app_update = 2131492927;
        public static final int dialog_attendance = 2131492928;
        public static final int dialog_attendance_task = 2131492929;
        public static final int dialog_large_question = 2131492930;
        public static final int dialog_profile = 2131492931;
        public static final int dialog_question_input = 2131492932;
        public static final int dialog_row_building = 2131492933;
        public static final int dialog_row_list = 2131492934;
        public static final int dialog_upload_summary = 2131492935;
        public static final int download_building_row = 2131492936;
        public static final int download_screen = 2131492937;
        public static final int existing_building_detail_layout = 2131492939;
        public static final int hcl_logo = 2131492940;
        public static final int header_dialog = 2131492941;
        public static final int header_dialog_round_corner = 2131492942;
        public static final int header_layout = 2131492943;
        public static final int location_for_new_building_layout = 2131492946;
        public static final int location_row = 2131492947;
        public static final int new_building = 2131492999;
        public static final int new_building_dialog_final = 2131493000;
        public static final int new_existing_building_dialog_final = 2131493001;
        public static final int new_member_view2 = 2131493002;
        public static final int progress_bar_layout = 2131493018;
        public static final int question_card_row = 2131493019;
        public static final int splash_layout = 2131493025;
        public static final int state_row = 2131493027;
        public static final int survey_list_screen = 2131493029;
        public static final int survey_row = 2131493030;
        public static final int test_row = 2131493031;
    }

    public static final class menu {

        private menu() {
        }

        public static final int new_search_menu = 2131623936;
        public static final int search_menu = 2131623937;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_adaptive_back = 2131689473;
        public static final int ic_launcher_adaptive_fore = 2131689474;
        public static final int ic_launcher_round = 2131689475;
    }

    public static final class raw {

        private raw() {
        }

        public static final int first_style = 2131820544;
        public static final int hardoi_gps = 2131820545;
    }

    public static final class string {

        private string() {
        }

        public static final int _Add_family = 2131886080;
        public static final int _add_member = 2131886081;
        public static final int _area_of_house_500 = 2131886082;
        public static final int _ayushman_card = 2131886083;
        public static final int _bank_account = 2131886084;
        public static final int _block = 2131886085;
        public static final int _building_code = 2131886086;
        public static final int _building_detail = 2131886087;
        public static final int _building_hh = 2131886088;
        public static final int _building_type = 2131886089;
        public static final int _cancel = 2131886090;
        public static final int _cast_category = 2131886091;
        public static final int _colan = 2131886092;
        public static final int _delete = 2131886093;
        public static final int _disability_type = 2131886094;
        public static final int _disabled = 2131886095;
        public static final int _does_landholding = 2131886096;
        public static final int _education_level = 2131886097;
        public static final int _educational_status = 2131886098;
        public static final int _electrified = 2131886099;
        public static final int _family_members = 2131886100;
        public static final int _general_assets = 2131886101;
        public static final int _gp = 2131886102;
        public static final int _hh_code = 2131886103;
        public static final int _hi = 2131886104;
        public static final int _hoh = 2131886105;
        public static final int _hoh_name = 2131886106;
        public static final int _hospital_visit_3_months = 2131886107;
        public static final int _hybrid = 2131886108;
        public static final int _livestock_assets = 2131886109;
        public static final int _location = 2131886110;
        public static final int _location_download = 2131886111;
        public static final int _login = 2131886112;
        public static final int _logout = 2131886113;
        public static final int _marital_status = 2131886114;
        public static final int _member_ = 2131886115;
        public static final int _member_of_group = 2131886116;
        public static final int _member_of_sector = 2131886117;
        public static final int _members = 2131886118;
        public static final int _migration_reason = 2131886119;
        public static final int _migration_type = 2131886120;
        public static final int _mismatch_pin = 2131886121;
        public static final int _next = 2131886122;
        public static final int _no = 2131886123;
        public static final int _ok = 2131886124;
        public static final int _relationship_with_hoh = 2131886125;
        public static final int _respodent = 2131886126;
        public static final int _satellite = 2131886127;
        public static final int _save = 2131886128;
        public static final int _select_gender = 2131886129;
        public static final int _selected = 2131886130;
        public static final int _share = 2131886131;
        public static final int _smart_phone_availablity = 2131886132;
        public static final int _space_available = 2131886133;
        public static final int _submit = 2131886134;
        public static final int _terrain = 2131886135;
        public static final int _toilet_available = 2131886136;
        public static final int _type_of_house = 2131886137;
        public static final int _unable_to_delete_hoh = 2131886138;
        public static final int _upload = 2131886139;
        public static final int _user_profile = 2131886140;
        public static final int _village = 2131886141;
        public static final int _yes = 2131886142;
        public static final int add_building = 2131886170;
        public static final int app_name = 2131886172;
        public static final int app_version = 2131886173;
        public static final int attendance = 2131886175;
        public static final int attendance_confirmation = 2131886176;
        public static final int attendance_history = 2131886177;
        public static final int block = 2131886178;
        public static final int building_selected = 2131886185;
        public static final int cant_delete_initial_member = 2131886194;
        public static final int change_map_layer = 2131886195;
        public static final int device_uuid = 2131886218;
        public static final int download = 2131886219;
        public static final int download_buildings = 2131886220;
        public static final int download_confirmation = 2131886221;
        public static final int duplicate_member_name = 2131886222;
        public static final int email_id = 2131886223;
        public static final int enter_here = 2131886224;
        public static final int field_required = 2131886239;
        public static final int go_to_home = 2131886240;
        public static final int go_to_locations = 2131886241;
        public static final int goto_settings = 2131886242;
        public static final int hi_admin = 2131886243;
        public static final int label_app_version = 2131886247;
        public static final int label_email = 2131886248;
        public static final int label_name = 2131886249;
        public static final int label_role = 2131886250;
        public static final int label_sap_id = 2131886251;
        public static final int location_mandatory = 2131886252;
        public static final int location_seems_off = 2131886253;
        public static final int logout_confirmation = 2131886254;
        public static final int member_name_req = 2131886293;
        public static final int needs_permissions = 2131886356;
        public static final int no_building_downloaded = 2131886358;
        public static final int no_data_found = 2131886359;
        public static final int no_data_is_found = 2131886360;
        public static final int no_selection = 2131886361;
        public static final int pin_login = 2131886367;
        public static final int pin_setup = 2131886368;
        public static final int plot_type = 2131886369;
        public static final int powered_by = 2131886370;
        public static final int powered_by_hcl_foundation = 2131886371;
        public static final int refresh_location = 2131886373;
        public static final int relation_with_hoh = 2131886374;
        public static final int search = 2131886375;
        public static final int select_Occupation = 2131886380;
        public static final int select_association = 2131886381;
        public static final int select_bank = 2131886382;
        public static final int select_block = 2131886383;
        public static final int select_building = 2131886384;
        public static final int select_crops_for_processing = 2131886385;
        public static final int select_disability_status = 2131886386;
        public static final int select_disability_type = 2131886387;
        public static final int select_dob = 2131886388;
        public static final int select_ea_name = 2131886389;
        public static final int select_education_level = 2131886390;
        public static final int select_education_status = 2131886391;
        public static final int select_gender = 2131886392;
        public static final int select_general_assets = 2131886393;
        public static final int select_gp = 2131886394;
        public static final int select_hospital_visit = 2131886395;
        public static final int select_livestock_assets = 2131886396;
        public static final int select_marital_status = 2131886397;
        public static final int select_migration = 2131886398;
        public static final int select_migration_type = 2131886399;
        public static final int select_option = 2131886400;
        public static final int select_options = 2131886401;
        public static final int select_sector = 2131886402;
        public static final int select_village = 2131886403;
        public static final int setup_pin_here = 2131886404;
        public static final int verify_and_login = 2131886408;
        public static final int wrong_pin = 2131886409;
        public static final int yes = 2131886410;
        public static final int your_pin_here = 2131886411;
    }

    public static final class style {

        private style() {
        }

        public static final int AppDropdown = 2131951627;
        public static final int AppEditText = 2131951628;
        public static final int AppEditTextStyle = 2131951629;
        public static final int AppEditTextStyle_Dark = 2131951630;
        public static final int AppTextInputLayout = 2131951631;
        public static final int AppThemeParentNoToolbar = 2131951632;
        public static final int AppThemeParentNoToolbar_Dark = 2131951633;
        public static final int AppThemeParentNoToolbar_PopupOverlay = 2131951634;
        public static final int AppThemeParentNoToolbar_PopupOverlay_Dark = 2131951635;
        public static final int Base_Theme_DorvoDor = 2131951745;
        public static final int Base_Theme_DorvoDor_Dark = 2131951746;
        public static final int DialogTheme = 2131951918;
        public static final int DialogTheme_Dark = 2131951919;
        public static final int HelperTextStyle = 2131951920;
        public static final int ThemeOverlay_SearchView = 2131952383;
        public static final int ThemeOverlay_SearchView_Dark = 2131952384;
        public static final int Theme_DorvoDor = 2131952267;
        public static final int Theme_DorvoDor_Dark = 2131952268;
        public static final int btn_bbtn_blue = 2131952772;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] AnimateCheckBox = {
                2130903090, 2130903237, 2130903801, 2130903804, 2130904385};
        public static final int AnimateCheckBox_animDuration = 0;
        public static final int AnimateCheckBox_checkedColor = 1;
        public static final int AnimateCheckBox_lineColor = 2;
        public static final int AnimateCheckBox_lineWidth = 3;
        public static final int AnimateCheckBox_unCheckColor = 4;
        public static final int[] AnimatedCheckBox = {
                2130903166, 2130903367, 2130903368, 2130903369, 2130903370,
                2130903478, 2130904132, 2130904318};
        public static final int AnimatedCheckBox_border_stroke_width = 0;
        public static final int AnimatedCheckBox_color_checked = 1;
        public static final int AnimatedCheckBox_color_tick = 2;
        public static final int AnimatedCheckBox_color_unchecked = 3;
        public static final int AnimatedCheckBox_color_unchecked_stroke = 4;
        public static final int AnimatedCheckBox_duration = 5;
        public static final int AnimatedCheckBox_small_tick = 6;
        public static final int AnimatedCheckBox_tick_stroke_width = 7;
        public static final int[] CircleView = {
                2130903267, 2130903269, 2130903270, 2130903271};
        public static final int CircleView_circleColor = 0;
        public static final int CircleView_circleDrawOnlystroke = 1;
        public static final int CircleView_circleRadius = 2;
        public static final int CircleView_circleStrokeWidth = 3;
        public static final int[] ColorArcProgressBar = {
                2130903114, 2130903115, 2130903419, 2130903598, 2130903599,
                2130903600, 2130903601, 2130903675, 2130903676, 2130903677,
                2130903678, 2130903892, 2130904170, 2130904171, 2130904349};
        public static final int ColorArcProgressBar_back_color = 0;
        public static final int ColorArcProgressBar_back_width = 1;
        public static final int ColorArcProgressBar_current_value = 2;
        public static final int ColorArcProgressBar_front_color1 = 3;
        public static final int ColorArcProgressBar_front_color2 = 4;
        public static final int ColorArcProgressBar_front_color3 = 5;
        public static final int ColorArcProgressBar_front_width = 6;
        public static final int ColorArcProgressBar_is_need_content = 7;
        public static final int ColorArcProgressBar_is_need_dial = 8;
        public static final int ColorArcProgressBar_is_need_title = 9;
        public static final int ColorArcProgressBar_is_need_unit = 10;
        public static final int ColorArcProgressBar_max_value = 11;
        public static final int ColorArcProgressBar_string_title = 12;
        public static final int ColorArcProgressBar_string_unit = 13;
        public static final int ColorArcProgressBar_total_engle = 14;
        public static final int[] CreditCheckView = {
                2130903127, 2130903161, 2130903443, 2130903605, 2130903674,
                2130903891, 2130903912, 2130903984, 2130904031, 2130904322};
        public static final int CreditCheckView_bad_color = 0;
        public static final int CreditCheckView_best_color = 1;
        public static final int CreditCheckView_default_credit_num = 2;
        public static final int CreditCheckView_good_color = 3;
        public static final int CreditCheckView_is_change_color = 4;
        public static final int CreditCheckView_max_credit_num = 5;
        public static final int CreditCheckView_medium_color = 6;
        public static final int CreditCheckView_normal_color = 7;
        public static final int CreditCheckView_pointer_color = 8;
        public static final int CreditCheckView_tiptop_color = 9;
        public static final int[] ExpandableItemView = {
                16842901, 16842948, 2130903096, 2130903298,
                2130903299, 2130903521, 2130903522, 2130903805,
                2130904060, 2130904061, 2130904062, 2130904111,
                2130904323, 2130904338};
        public static final int ExpandableItemView_android_orientation = 1;
        public static final int ExpandableItemView_android_textSize = 0;
        public static final int ExpandableItemView_animation_duration = 2;
        public static final int ExpandableItemView_collapsed_icon = 3;
        public static final int ExpandableItemView_collapsed_icon_tint = 4;
        public static final int ExpandableItemView_expanded_icon = 5;
        public static final int ExpandableItemView_expanded_icon_tint = 6;
        public static final int ExpandableItemView_line_color = 7;
        public static final int ExpandableItemView_recycler_layout_manager = 8;
        public static final int ExpandableItemView_recycler_padding = 9;
        public static final int ExpandableItemView_recycler_span_count = 10;
        public static final int ExpandableItemView_show_view_line = 11;
        public static final int ExpandableItemView_title = 12;
        public static final int ExpandableItemView_title_color = 13;
        public static final int[] ExpandableRecyclerView = {
                2130903709, 2130904120};
        public static final int ExpandableRecyclerView_keepExpandCollapseState = 0;
        public static final int ExpandableRecyclerView_singleExpandItem = 1;
        public static final int[] Pinview = {
                2130903422, 2130903595, 2130903631, 2130903668,
                2130904009, 2130904022, 2130904023, 2130904024,
                2130904025, 2130904141, 2130904286};
        public static final int Pinview_cursorVisible = 0;
        public static final int Pinview_forceKeyboard = 1;
        public static final int Pinview_hint = 2;
        public static final int Pinview_inputType = 3;
        public static final int Pinview_password = 4;
        public static final int Pinview_pinBackground = 5;
        public static final int Pinview_pinHeight = 6;
        public static final int Pinview_pinLength = 7;
        public static final int Pinview_pinWidth = 8;
        public static final int Pinview_splitWidth = 9;
        public static final int Pinview_textSize = 10;
        public static final int[] SlidingLoader = {
                2130904125, 2130904126, 2130904127, 2130904128,
                2130904129, 2130904130, 2130904131};
        public static final int SlidingLoader_slidingloader_animDur = 0;
        public static final int SlidingLoader_slidingloader_distanceToMove = 1;
        public static final int SlidingLoader_slidingloader_dotsDist = 2;
        public static final int SlidingLoader_slidingloader_dotsRadius = 3;
        public static final int SlidingLoader_slidingloader_firstDotColor = 4;
        public static final int SlidingLoader_slidingloader_secondDotColor = 5;
        public static final int SlidingLoader_slidingloader_thirdDotColor = 6;
        public static final int[] TextAppearance = {
                16842901, 16842902, 16842903, 16842904,
                16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165,
                2130903581, 2130903591, 2130904226, 2130904281};
        public static final int TextAppearance_android_fontFamily = 10;
        public static final int TextAppearance_android_shadowColor = 6;
        public static final int TextAppearance_android_shadowDx = 7;
        public static final int TextAppearance_android_shadowDy = 8;
        public static final int TextAppearance_android_shadowRadius = 9;
        public static final int TextAppearance_android_textColor = 3;
        public static final int TextAppearance_android_textColorHint = 4;
        public static final int TextAppearance_android_textColorLink = 5;
        public static final int TextAppearance_android_textFontWeight = 11;
        public static final int TextAppearance_android_textSize = 0;
        public static final int TextAppearance_android_textStyle = 2;
        public static final int TextAppearance_android_typeface = 1;
        public static final int TextAppearance_fontFamily = 12;
        public static final int TextAppearance_fontVariationSettings = 13;
        public static final int TextAppearance_textAllCaps = 14;
        public static final int TextAppearance_textLocale = 15;
    }

    public static final class xml {

        private xml() {
        }

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082690;
        public static final int provider_paths = 2132082691;
    }
}

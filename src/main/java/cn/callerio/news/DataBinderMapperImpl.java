package cn.callerio.news;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * A DataBinderMapper that pairs each layout name with a fixed int id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids run consecutively with no gaps or repeats, from 237 up to 294. Two layouts sharing a
   * value could not be told apart by a lookup on that value. A new layout would take 295, and the
   * lookup capacity would then need to rise to match.
   */
  private static final int LAYOUT_LAYOUTREWARDVIEW = 237;

  private static final int LAYOUT_LAYOUTREWARDVIEWFOREGG = 238;

  private static final int LAYOUT_LAYOUTSHORTVIDEOBOX = 239;

  private static final int LAYOUT_LAYOUTSHORTVIDEOBOXAPI = 240;

  private static final int LAYOUT_LAYOUTTASKCENTERDAILYWITHDRAWGUIDE = 241;

  private static final int LAYOUT_LAYOUTTASKCENTEREXTRACTGUIDE = 242;

  private static final int LAYOUT_LAYOUTTASKCENTERFLOATBOX = 243;

  private static final int LAYOUT_LAYOUTTASKCENTERGRIDGUIDE = 244;

  private static final int LAYOUT_LAYOUTTASKCENTERHEADER = 245;

  private static final int LAYOUT_LAYOUTTASKCENTERHEADERCEILING = 246;

  private static final int LAYOUT_LAYOUTTASKCENTERNEWUSERREADGUIDE = 247;

  private static final int LAYOUT_LAYOUTTASKCENTERREDPACKGUIDE = 248;

  private static final int LAYOUT_LAYOUTTASKCENTERSIGN = 249;

  private static final int LAYOUT_LAYOUTTASKCENTER7DAYSIGN = 250;

  private static final int LAYOUT_LITTLEVIDEOFRAGMENT = 251;

  private static final int LAYOUT_LITTLEVIDEOVIEWPAGERMEDIAITEM = 252;

  private static final int LAYOUT_LITTLEVIDEOVIEWPAGERTTITEM = 253;

  private static final int LAYOUT_LOADINGPROGRESSVIEW = 254;

  private static final int LAYOUT_MOBACTIVITYONLINERETAILERS = 255;

  private static final int LAYOUT_MOBACTIVITYSIMPLESPLASHMATERIAL = 256;

  private static final int LAYOUT_MOBARTICLEDETAILRECOMMENDHEADER = 257;

  private static final int LAYOUT_MOBARTICLEDETAILRECOMMENDITEM = 258;

  private static final int LAYOUT_MOBARTICLEFEEDITEM = 259;

  private static final int LAYOUT_MOBDETAILCOMMENTHEADER = 260;

  private static final int LAYOUT_MOBDETAILCOMMENTINSERT = 261;

  private static final int LAYOUT_MOBMATERIALSPLASH = 262;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDFOOTER = 263;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDHEADER = 264;

  private static final int LAYOUT_MOBVIDEODETAILRECOMMENDITEM = 265;

  private static final int LAYOUT_MOBVIDEOFEEDITEM = 266;

  private static final int LAYOUT_MOBVIDEOPLAYAREA = 267;

  private static final int LAYOUT_MOBVIEWDIALOGLISTFLOW = 268;

  private static final int LAYOUT_MOBVIEWVIDEOFEEDMEDIA = 269;

  private static final int LAYOUT_MONEYITEM = 270;

  private static final int LAYOUT_PHONEIDENTIFICATION = 271;

  private static final int LAYOUT_POPUPARTICLETOPICCARD = 272;

  private static final int LAYOUT_PROMPTVIDEOACCELERATE = 273;

  private static final int LAYOUT_REVIEWAPPLAYOUT = 274;

  private static final int LAYOUT_SENTENCEHEADVIEW = 275;

  private static final int LAYOUT_SIMPLEBINDPHONE1ACTIVITY = 276;

  private static final int LAYOUT_SIMPLEBINDPHONE2ACTIVITY = 277;

  private static final int LAYOUT_SNACKTEXTFONT = 278;

  private static final int LAYOUT_SUBSCRIBECATEGORYITEM = 279;

  private static final int LAYOUT_TASKCENTERGRIDITEMVIEW = 280;

  private static final int LAYOUT_TASKCENTERHOTSHAREITEMVIEW = 281;

  private static final int LAYOUT_TASKCENTERSIGNSUCCESSRED = 282;

  private static final int LAYOUT_TIMEDRECORDLAYOUT = 283;

  private static final int LAYOUT_TITLEBARBINDING = 284;

  private static final int LAYOUT_USERCENTERHEADER = 285;

  private static final int LAYOUT_VIEWBROWSEPROFITABLEGUIDE = 286;

  private static final int LAYOUT_VIEWSHORTVIDEOREWARDTOAST = 287;

  private static final int LAYOUT_VIEWSTEPHOMEREDPACKETLAYOUT = 288;

  private static final int LAYOUT_VIEWTASKCENTERREWARDTOAST = 289;

  private static final int LAYOUT_VIEWTASKCENTERWITHDARWHINT = 290;

  private static final int LAYOUT_VIEWTIMERCOMTASK = 291;

  private static final int LAYOUT_WEBTITLEBARCLOSE = 292;

  private static final int LAYOUT_WITHDARWREDPACKETCOINVIEW = 293;

  private static final int LAYOUT_WITHDARWREDPACKETITEMVIEW = 294;

  /**
   * Initial capacity 294 equals the highest id here (294), so one slot per id needs no regrowth
   * while the ids stay within it. It is only a sizing hint: SparseIntArray grows past it, so a
   * larger count still works but costs a resize. A missed get() returns 0 by default, so 0 must
   * never be used as an id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(294);

}

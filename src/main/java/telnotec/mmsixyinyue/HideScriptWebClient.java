package telnotec.mmsixyinyue;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public class HideScriptWebClient extends HGHDongmanFragment.UrlInterceptClient {

	private final HGHDongmanFragment fragment;

	public HideScriptWebClient(HGHDongmanFragment fragment) {
		fragment.super();
		this.fragment = fragment;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);

		if (fragment.returnToStart) {
			fragment.returnToStart = false;

			// 清除网页浏览历史
			fragment.webView.clearHistory();
		}

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (fragment.orientation == 0 ||
			fragment.orientation == 1) {
			fragment.hostActivity.headerView.setVisibility(View.VISIBLE);
		} else {
			fragment.hostActivity.headerView.setVisibility(View.GONE);
		}
		super.onPageFinished(view, url);

		if (fragment.backState == 1) {
			view.loadUrl("javascript:function hideOtherinit() {if(document.getElementById('253'))document.getElementById('253').click();}");
			view.loadUrl("javascript:hideOtherinit();");
			fragment.backState = 0;
		}
		// 显示隐藏的 WebView
		fragment.webView.setVisibility(View.VISIBLE);


		if (url != null && (url.contains("www.tuxiaobei.com"))){
			view.loadUrl("javascript:function hideOther() {" +
					"if(document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0])" +
					"document.getElementsByClassName('tuxiaobei-mobile mobile-menu')[0].style.display='none';" +

					"if(document.getElementsByClassName('logo')[0])" +
					"document.getElementsByClassName('logo')[0].style.display='none';" +

					"if(document.getElementsByClassName('swiper-container slideBox').length>0){" +
					"if(document.getElementsByClassName('conBox')[0])" +
					"document.getElementsByClassName('conBox')[0].style.display='none';" +
					"}" +

					"if(document.getElementsByClassName('footer')[0])" +
					"document.getElementsByClassName('footer')[0].style.display='none';" +

					"if(document.getElementsByClassName('menuCon mip-layout-nodisplay mip-element show').length>0)" +
					"{" +
					"var inner=document.getElementsByClassName('menuCon mip-layout-nodisplay mip-element show');" +
					"if(inner[0].getElementsByTagName('ul').length>0)" +
					"{" +
					"var topb=inner[0].getElementsByTagName('ul');" +
					"if(topb[0].getElementsByTagName('li').length>0)" +
					"{" +
					"var btn=topb[0].getElementsByTagName('li');" +
					"if(btn[5])btn[5].style.display='none';" +
					"}" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('nav-list nav-box').length>0)" +
					"{" +
					"var inner=document.getElementsByClassName('nav-list nav-box');" +
					"if(inner[0].getElementsByClassName('items ').length>0)" +
					"{" +
					"var topb=inner[0].getElementsByClassName('items ');" +
					"if(topb[1].getElementsByTagName('a').length>0)" +
					"{" +
					"var btn=topb[1].getElementsByTagName('a');" +
					"if(btn[0])btn[0].innerHTML = '每天开心';" +
					"}" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('app-download')[0])" +
					"document.getElementsByClassName('app-download')[0].style.display='none';" +

					"if(document.getElementsByClassName('detail').length<=0){" +
					"if(document.getElementsByClassName('conBox')[2])" +
					"document.getElementsByClassName('conBox')[2].style.display='none';" +
					"}" +

					"if(document.getElementsByClassName('detail').length>0){" +
					"if(document.getElementsByClassName('conBox')[3])" +
					"document.getElementsByClassName('conBox')[3].style.display='none';" +
					"}" +

					"if(document.getElementsByClassName('video').length>0){" +
					"if(document.getElementsByTagName('div')[14])" +
					"document.getElementsByTagName('div')[14].style.display='none';" +
					"}" +

					"if(document.getElementsByClassName('conBox').length>0)" +
					"{" +
					"var blocks=document.getElementsByClassName('conBox');" +
					"if(blocks[1]){" +
					"if(blocks[1].innerHTML.indexOf('推荐应用')>=0){" +
					"blocks[1].remove();" +
					"}" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('conBox').length>0)" +
					"{" +
					"box=document.getElementsByClassName('conBox');" +
					"if(box[0].getElementsByClassName('title').length>0)" +
					"{" +
					"var portal=box[0].getElementsByClassName('title');" +
					"if(portal[0])portal[0].style.display='none';" +
					"}" +
					"}" +

					"}");
			view.loadUrl("javascript:setInterval(hideOther,100);");
		}

		if (url != null && (url.contains("music.91q.com"))){
			view.loadUrl("javascript:function hideOther() {" +

					"if(document.getElementsByClassName('jingang-box').length>0)" +
					"{" +
					"var box=document.getElementsByClassName('jingang-box');" +
					"if(box[0].getElementsByClassName('item').length>0)" +
					"{" +
					"var item=box[0].getElementsByClassName('item');" +
					"for(var i = 0;i<(item.length);i++)" +
					"{" +
					"if(i==2)item[i].style.display='none';" +
					"}" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('header-bar-fixed')[0])" +
					"document.getElementsByClassName('header-bar-fixed')[0].style.display='none'; " +

					"if(document.getElementsByClassName('downapp')[0])" +
					"document.getElementsByClassName('downapp')[0].style.display='none';" +

					"if(document.getElementsByClassName('more').length>0)" +
					"{" +
					"var box=document.getElementsByClassName('more');" +
					"for(var i = 0;i<(box.length);i++)" +
					"{" +
					"if(box[i])box[i].style.display='none';" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('btn').length>0)" +
					"{" +
					"var box=document.getElementsByClassName('btn');" +
					"for(var i = 0;i<(box.length);i++)" +
					"{" +
					"if(box[i])box[i].style.display='none';" +
					"}" +
					"}" +

					"if(document.getElementsByClassName('bottom-bar').length>0)                               " +
					"{                                                                                        " +
					"var inner=document.getElementsByClassName('bottom-bar');                                 " +
					"if(inner[0].getElementsByClassName('safe-area-inset').length>0)                          " +
					"{                                                                                        " +
					"var topb=inner[0].getElementsByClassName('safe-area-inset');                             " +
					"if(topb[0].getElementsByClassName('left').length>0)                                      " +
					"{                                                                                        " +
					"var btn=topb[0].getElementsByClassName('left');" +
					"if(btn[0])btn[0].style.display='none';    " +
					"}                                                                                        " +
					"}                                                                                        " +
					"}                                                                                        " +

					"if(document.getElementsByClassName('show-more')[1])                                      " +
					"document.getElementsByClassName('show-more')[1].style.display='none';                    " +

					"if(document.getElementsByClassName('icon-tool').length>0)                                " +
					"{                                                                                        " +
					"var box=document.getElementsByClassName('icon-tool');                                    " +
					"for(var i = 4;i<(box.length-1);i++)                                                      " +
					"{                                                                                        " +
					"if(box[i])box[i].style.display='none';                                                   " +
					"}                                                                                        " +
					"}                                                                                        " +

					"if(document.getElementsByClassName('th-msgbox-wrapper')[0])                              " +
					"document.getElementsByClassName('th-msgbox-wrapper')[0].style.display='none';            " +

					"if(document.getElementsByClassName('num-wrap')[0])                                       " +
					"document.getElementsByClassName('num-wrap')[0].style.display='none';                     " +

					"if(document.getElementsByClassName('viptips-wrapper').length>0)                          " +
					"{                                                                                        " +
					"var box=document.getElementsByClassName('viptips-wrapper');                              " +
					"for(var i = 0;i<(box.length);i++)                                                        " +
					"{                                                                                        " +
					"if(box[i])box[i].style.display='none';                                                   " +
					"}                                                                                        " +
					"}                                                                                        " +

					"if(document.getElementsByClassName('vip-icon').length>0)                                 " +
					"{                                                                                        " +
					"var box=document.getElementsByClassName('vip-icon');                                     " +
					"for(var i = 0;i<(box.length);i++)                                                        " +
					"{                                                                                        " +
					"if(box[i])box[i].innerHTML = '试听';                                                     " +
					"}                                                                                        " +
					"}                                                                                        " +

					"if(document.getElementsByClassName('author').length>0)                                   " +
					"{                                                                                        " +
					"box=document.getElementsByClassName('author');                                           " +
					"if(box[0].getElementsByTagName('span').length>0)                                         " +
					"{                                                                                        " +
					"var portal=box[0].getElementsByTagName('span');                                          " +
					"if(portal[0])portal[0].innerHTML = '试听';                                               " +
					"}                                                                                        " +
					"}                                                                                        " +

					"}");
			view.loadUrl("javascript:setInterval(hideOther,100);");
		}

		if (url != null && (url.contains("m.kugou.com"))){
			view.loadUrl("javascript:function hideOther() {" +

					"if(document.getElementsByClassName('m_head1')[0])                                                                " +
					"document.getElementsByClassName('m_head1')[0].style.display='none';   " +

					"if(document.getElementsByClassName('floating-btn')[0])                                                           " +
					"document.getElementsByClassName('floating-btn')[0].style.display='none';                                         " +

					"if(document.getElementById('mod_down_2'))                                                                        " +
					"document.getElementById('mod_down_2').style.display='none';                                                      " +

					"if(document.getElementById('mod_down_1'))                                                                        " +
					"document.getElementById('mod_down_1').style.display='none';                                                      " +

					"if(document.getElementsByClassName('openAppBtn')[0])                                                            " +
					"document.getElementsByClassName('openAppBtn')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('Bar_menuItem__2_1_i ')[1])                                                   " +
					"document.getElementsByClassName('Bar_menuItem__2_1_i ')[1].style.display='none';                                 " +

					"if(document.getElementsByClassName('Index_footer__3wjL_')[0])                                                    " +
					"document.getElementsByClassName('Index_footer__3wjL_')[0].style.display='none';                                  " +

					"if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0])                                      " +
					"document.getElementsByClassName('CommonHeaderInfo_focus_btn__1Z1ZC')[0].style.display='none';                    " +

					"if(document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0])                                          " +
					"document.getElementsByClassName('SongWrap_btn_load_more__1eG1k')[0].style.display='none';                        " +

					"if(document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0])                                                    " +
					"document.getElementsByClassName('BoxQA_box_qa__6IrVt')[0].style.display='none';                                  " +

					"if(document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0])                                              " +
					"document.getElementsByClassName('FocusBtn_focus_btn__2APAb')[0].style.display='none';                            " +

					"if(document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0])                                         " +
					"document.getElementsByClassName('CommonHeaderInfo_floor2__1_Xzs')[0].style.display='none';                       " +

					"if(document.getElementById('toastCover'))                                                                        " +
					"document.getElementById('toastCover').innerHTML = '内容更新中，敬请期待！';                                      " +

					"if(document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0])                                              " +
					"document.getElementsByClassName('TitleLine_more_btn__1zmjT')[0].style.display='none';                            " +

					"if(document.getElementsByClassName('tsh_d1_d2_d1')[0])                                                           " +
					"document.getElementsByClassName('tsh_d1_d2_d1')[0].style.display='none';                                         " +

					"if(document.getElementsByClassName('mod_pic g download-app')[0])                                                 " +
					"document.getElementsByClassName('mod_pic g download-app')[0].style.display='none';                               " +

					"if(document.getElementsByClassName('play_all download-app')[0])                                                  " +
					"document.getElementsByClassName('play_all download-app')[0].style.display='none';                                " +

					"if(document.getElementsByClassName('mod_list_loading')[0])                                                       " +
					"document.getElementsByClassName('mod_list_loading')[0].style.display='none';                                     " +

					"if(document.getElementsByClassName('tsm_comm_foot_i1')[0])                                                       " +
					"document.getElementsByClassName('tsm_comm_foot_i1')[0].style.display='none';                                     " +

					"if(document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0])                                          " +
					"document.getElementsByClassName('tsm_comm_foot_a1 download-app')[0].style.display='none';                        " +

					"if(document.getElementsByClassName('morelrc')[0])                                                                " +
					"document.getElementsByClassName('morelrc')[0].style.display='none';                                              " +

					"if(document.getElementsByClassName('morelrc test')[0])                                                           " +
					"document.getElementsByClassName('morelrc test')[0].style.display='none';                                         " +

					"if(document.getElementById('addlike'))                                                                           " +
					"document.getElementById('addlike').style.display='none';                                                         " +

					"if(document.getElementById('commentIcon'))                                                                       " +
					"document.getElementById('commentIcon').style.display='none';                                                     " +

					"if(document.getElementById('mod_down_2'))                                                                        " +
					"document.getElementById('mod_down_2').style.display='none';                                                      " +

					"if(document.getElementById('mod_down_1'))                                                                        " +
					"document.getElementById('mod_down_1').style.display='none';                                                      " +

					"if(document.getElementsByClassName('mod_similar')[0])                                                            " +
					"document.getElementsByClassName('mod_similar')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('mod_comment')[0])                                                            " +
					"document.getElementsByClassName('mod_comment')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('mod_singer')[0])                                                             " +
					"document.getElementsByClassName('mod_singer')[0].style.display='none';                                           " +

					"if(document.getElementsByClassName('mod_video')[0])                                                              " +
					"document.getElementsByClassName('mod_video')[0].style.display='none';                                            " +

					"if(document.getElementsByClassName('openAppBtn1')[0])                                                            " +
					"document.getElementsByClassName('openAppBtn1')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('openAppBtn')[0])                                                            " +
					"document.getElementsByClassName('openAppBtn')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('modeTagWrap')[0])                                                            " +
					"document.getElementsByClassName('modeTagWrap')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0])                                                            " +
					"document.getElementsByClassName('FocusBtn_focus_btn__3QgWr')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0])                                                            " +
					"document.getElementsByClassName('CommonHeaderInfo_banner_wrap__3Irx7')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0])                                                            " +
					"document.getElementsByClassName('SingerInfo_honor__1Zbm9')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0])                                                            " +
					"document.getElementsByClassName('BoxQA_box_qa__268ZQ')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0])                                                            " +
					"document.getElementsByClassName('AlbumWrap_album__3gNXZ')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('VideoWrap_video__1DiHG')[0])                                                            " +
					"document.getElementsByClassName('VideoWrap_video__1DiHG')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0])                                                            " +
					"document.getElementsByClassName('CommonHeaderInfo_focus_btn__3Lm2n')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('TitleLine_more_btn__9qedt')[0])                                                            " +
					"document.getElementsByClassName('TitleLine_more_btn__9qedt')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0])                                                            " +
					"document.getElementsByClassName('SongWrap_btn_load_more__1C0Km')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('similar_song_list')[0])                                                      " +
					"document.getElementsByClassName('similar_song_list')[0].style.display='none';                                    " +

					"if(document.getElementsByClassName('selfpublish')[0])                                                            " +
					"document.getElementsByClassName('selfpublish')[0].style.display='none';                                          " +

					"if(document.getElementsByClassName('m_cm_title1_h21')[2])                                                        " +
					"document.getElementsByClassName('m_cm_title1_h21')[2].innerHTML = '音乐热歌榜';                                  " +

					"if(document.getElementsByClassName('ploading-done')[0])                                                          " +
					"document.getElementsByClassName('ploading-done')[0].innerHTML = '客官到底了';                                    " +

					"if(document.getElementsByClassName('dialog-bd')[1])                                                              " +
					"document.getElementsByClassName('dialog-bd')[1].innerHTML = '飞速更新中...敬请期待！';                           " +

					"if(document.getElementsByClassName('btn btn-default js-dialog-hide')[1])                                         " +
					"document.getElementsByClassName('btn btn-default js-dialog-hide')[1].innerHTML = '返回';                         " +

					"if(document.getElementsByClassName('btn btn-primary')[1])                                                        " +
					"document.getElementsByClassName('btn btn-primary')[1].style.display='none';                                      " +

					"if(document.getElementsByClassName('ft-icon-download js-dialog-show')[0])                                        " +
					"document.getElementsByClassName('ft-icon-download js-dialog-show')[0].style.display='none';                      " +

					"if(document.getElementsByClassName('logo')[0])                                                                   " +
					"document.getElementsByClassName('logo')[0].style.display='none';                                                 " +

					"if(document.getElementsByClassName('download-app js-downloadApp')[0])                                            " +
					"document.getElementsByClassName('download-app js-downloadApp')[0].style.display='none';                          " +

					"if(document.getElementsByClassName('download-box js-dialog-show')[0])                                            " +
					"document.getElementsByClassName('download-box js-dialog-show')[0].style.display='none';                          " +

					"if(document.getElementsByClassName('m_cm_title1')[4])                                                            " +
					"document.getElementsByClassName('m_cm_title1')[4].style.display='none';                                          " +

					"if(document.getElementsByClassName('m_cm_item1warp')[2])                                                         " +
					"document.getElementsByClassName('m_cm_item1warp')[2].style.display='none';                                       " +

					"if(document.getElementsByClassName('m_head2_d1_a1')[5])                                                          " +
					"document.getElementsByClassName('m_head2_d1_a1')[5].style.display='none';                                        " +

					"if(document.getElementsByClassName('floating-btn')[0])                                                           " +
					"document.getElementsByClassName('floating-btn')[0].style.display='none';                                         " +

					"if(document.getElementsByClassName('btn btn-primary')[2])                                                        " +
					"document.getElementsByClassName('btn btn-primary')[2].style.display='none';                                      " +

					"if(document.getElementsByClassName('dialog-bd')[2])                                                              " +
					"document.getElementsByClassName('dialog-bd')[2].innerHTML = '内容更新中，敬请期待！';                            " +

					"if(document.getElementsByClassName('m_footer1')[0])                                                              " +
					"document.getElementsByClassName('m_footer1_i1')[0].style.display='none';                                         " +

					"if(document.getElementsByClassName('m_warp_a1_i1')[0])                                                              " +
					"document.getElementsByClassName('m_warp_a1_i1')[0].style.display='none';                                         " +

					"if(document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0])                                 " +
					"document.getElementsByClassName('m_footer1_a1 download-app _homeFootBtn')[0].style.display='none';               " +

					"if(document.getElementsByClassName('vip-dialog').length>0)                                                       " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('vip-dialog');                                                           " +
					"for(var i = 0;i<(box.length);i++)                                                                                " +
					"{                                                                                                                " +
					"if(box[i])box[i].style.display='none';                                                                           " +
					"}                                                                                                                " +
					"} " +

					"if(document.getElementsByClassName('panel-songs-item-download').length>0)                                        " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('panel-songs-item-download');                                            " +
					"for(var i = 0;i<(box.length);i++)" +
					"{" +
					"if(box[i])                                                                     " +
					"box[i].style.display='none';                                                                                     " +
					"}                                                                                                                " +
					"}                             " +

					"if(document.getElementsByClassName('panel-songslist').length>0)                                                  " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('panel-songslist');                                                      " +
					"if(box[0].getElementsByTagName('a').length>0)                                                                    " +
					"{                                                                                                                " +
					"var sli=box[0].getElementsByTagName('a');                                                                        " +
					"for(var i = 0;i<(sli.length);i++)                                                                                " +
					"{                                                                                                                " +
					"if(sli[i].getElementsByClassName('panel-songslist-item').length>0)                                               " +
					"{                                                                                                                " +
					"var coverbox=sli[i].getElementsByClassName('panel-songslist-item');                                              " +
					"if(coverbox[0].getElementsByTagName('img').length>0)                                                             " +
					"{                                                                                                                " +
					"var cover=coverbox[0].getElementsByTagName('img');                                                               " +
					"if(cover[0])cover[0].style.display='none';" +
					"if(cover[1])                                                           " +
					"cover[1].style.display='none';                                                                                   " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +

					"if(document.getElementsByClassName('panel-songslist').length>0)                                                  " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('panel-songslist');                                                      " +
					"if(box[0].getElementsByTagName('a').length>0)                                                                    " +
					"{                                                                                                                " +
					"var sli=box[0].getElementsByTagName('a');                                                                        " +
					"for(var i = 0;i<(sli.length);i++)                                                                                " +
					"{                                                                                                                " +
					"if(sli[i].getElementsByTagName('li').length>0)                                                                   " +
					"{                                                                                                                " +
					"var coverbox=sli[i].getElementsByTagName('li');                                                                  " +
					"if(coverbox[0].getElementsByClassName('panel-songs-item-name btn_play').length>0)                                " +
					"{                                                                                                                " +
					"var cover=coverbox[0].getElementsByClassName('panel-songs-item-name btn_play');                                  " +
					"if(cover[0].getElementsByTagName('div').length>0)                                                                " +
					"{                                                                                                                " +
					"var locked=cover[0].getElementsByTagName('div');                                                                 " +
					"if(locked[0].getElementsByTagName('img').length>0)                                                               " +
					"{                                                                                                                " +
					"var lockeddd=locked[0].getElementsByTagName('img');                                                              " +
					"if(lockeddd[0])lockeddd[0].style.display='none';                                                                 " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +

					"if(document.getElementsByClassName('panel-img-list singer-img-list').length>0)                                   " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('panel-img-list singer-img-list');                                       " +
					"if(box[0].getElementsByTagName('li').length>0)                                                                   " +
					"{                                                                                                                " +
					"var sli=box[0].getElementsByTagName('li');                                                                       " +
					"for(var i = 0;i<(sli.length);i++)                                                                                " +
					"{                                                                                                                " +

					"if(sli[i].getElementsByTagName('a').length>0)                                                                    " +
					"{                                                                                                                " +
					"var coverbox=sli[i].getElementsByTagName('a');                                                                   " +
					"if(coverbox[0].getElementsByClassName('panel-img-content').length>0)                                             " +
					"{                                                                                                                " +
					"var cover=coverbox[0].getElementsByClassName('panel-img-content');                                               " +
					"if(cover[0].getElementsByClassName('settled').length>0)                                                          " +
					"{                                                                                                                " +
					"var locked=cover[0].getElementsByClassName('settled');                                                           " +
					"if(locked[0])locked[0].style.display='none';                                                                     " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +
					"}                                                                                                                " +

					"}");
			view.loadUrl("javascript:setInterval(hideOther,100);");
		}

		if (url != null && (url.contains("m.kuwo.cn"))){
			view.loadUrl("javascript:function hideOther() {" +
					"if(document.getElementsByClassName('top')[0])                                        " +
					"document.getElementsByClassName('top')[0].style.display='none';                      " +
					"if(document.getElementsByClassName('flexbody')[0])                                   " +
					"document.getElementsByClassName('flexbody')[0].style.display='none';                 " +
					"if(document.getElementsByClassName('bottom footer')[0])                              " +
					"document.getElementsByClassName('bottom footer')[0].style.display='none';            " +
					"if(document.getElementsByClassName('more')[0])                                       " +
					"document.getElementsByClassName('more')[0].style.display='none';                     " +
					"if(document.getElementsByClassName('button')[0])                                     " +
					"document.getElementsByClassName('button')[0].style.display='none';                   " +
					"if(document.getElementsByClassName('rankheadleft')[0])                               " +
					"document.getElementsByClassName('rankheadleft')[0].innerHTML = '音乐排行榜';         " +



					"if(document.getElementsByClassName('detailhead').length>0)                           " +
					"{                                                                                    " +
					"if(document.getElementsByClassName('listheadright')[0])                              " +
					"document.getElementsByClassName('listheadright')[0].style.display='none';            " +
					"if(document.getElementsByClassName('listheadleft')[0])                               " +
					"document.getElementsByClassName('listheadleft')[0].innerHTML = '金曲列表';           " +

					"}                                                                                    " +


					"if(document.getElementsByClassName('download_icon').length>0)                        " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('download_icon');                            " +
					"for(var i = 0;i<(box.length);i++)                                                    " +
					"{                                                                                    " +
					"if(box[i])box[i].style.display='none';                                               " +
					"}                                                                                    " +
					"}                                                                                    " +

					"if(document.getElementsByClassName('numberTop wordType').length>0)                   " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('numberTop wordType');                       " +
					"for(var i = 0;i<(box.length);i++)                                                    " +
					"{                                                                                    " +
					"if(box[i])" +
					"box[i].innerHTML = '>';                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +



					"if(document.getElementsByClassName('detaillistiteminclude').length>0)                " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('detaillistiteminclude');                    " +
					"if(box[0].getElementsByClassName('singersMusicList').length>0)                       " +
					"{                                                                                    " +
					"var sli=box[0].getElementsByClassName('singersMusicList');                           " +
					"for(var i = 0;i<(sli.length);i++)                                                    " +
					"{                                                                                    " +
					"if(sli[i].getElementsByClassName('wordBody').length>0)                               " +
					"{                                                                                    " +
					"var coverbox=sli[i].getElementsByClassName('wordBody');                              " +
					"if(coverbox[0].getElementsByClassName('wordBody_body').length>0)                     " +
					"{                                                                                    " +
					"var cover=coverbox[0].getElementsByClassName('wordBody_body');                       " +
					"if(cover[0].getElementsByClassName('vip').length>0)                                  " +
					"{                                                                                    " +
					"var locked=cover[0].getElementsByClassName('vip');                                   " +
					"if(locked[0])                                                                        " +
					"if(locked[0].style.display!='none')                                                  " +
					"if(sli[i]){sli[i].remove();                                                          " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +



					"if(document.getElementsByClassName('popup').length>0)                                " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('popup');" +
					"for(var i = 0;i<(box.length);i++)   " +
					"{                                                                                    " +
					"if(box[i])" +
					"box[i].style.display='none';                                               " +
					"}                                                                                    " +
					"}                                                                                    " +

					"if(document.getElementsByClassName('downloadMusic')[0])                              " +
					"document.getElementsByClassName('downloadMusic')[0].style.display='none';            " +
					"if(document.getElementsByClassName('nav_title2')[0])                                 " +
					"document.getElementsByClassName('nav_title2')[0].style.display='none';               " +
					"if(document.getElementsByClassName('nav_List')[0])                                   " +
					"document.getElementsByClassName('nav_List')[0].style.display='none';                 " +
					"if(document.getElementsByClassName('Bottom_butt')[0])                                " +
					"document.getElementsByClassName('Bottom_butt')[0].style.display='none';              " +
					"if(document.getElementsByClassName('Butt')[0])                                       " +
					"document.getElementsByClassName('Butt')[0].style.display='none';                     " +
					"if(document.getElementsByClassName('detaillistheadright')[0])                        " +
					"document.getElementsByClassName('detaillistheadright')[0].style.display='none';      " +

					"if(document.getElementsByClassName('singers_body').length>0)                         " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('singers_body');                             " +
					"if(box[0].getElementsByClassName('singersMusicList').length>0)                       " +
					"{                                                                                    " +
					"var sli=box[0].getElementsByClassName('singersMusicList');                           " +
					"for(var i = 0;i<(sli.length);i++)                                                    " +
					"{                                                                                    " +
					"if(sli[i].getElementsByClassName('wordBody').length>0)                               " +
					"{                                                                                    " +
					"var coverbox=sli[i].getElementsByClassName('wordBody');                              " +
					"if(coverbox[0].getElementsByClassName('wordBody_body').length>0)                     " +
					"{                                                                                    " +
					"var cover=coverbox[0].getElementsByClassName('wordBody_body');                       " +
					"if(cover[0].getElementsByClassName('vip').length>0)                                  " +
					"{                                                                                    " +
					"var locked=cover[0].getElementsByClassName('vip');                                   " +
					"if(locked[0])                                                                        " +
					"if(locked[0].style.display!='none')                                                  " +
					"if(sli[i]){sli[i].remove();                                                          " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +

					"if(document.getElementsByClassName('Butt_some').length>0)                            " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('Butt_some');                                " +
					"for(var i = 0;i<(box.length);i++)                                                    " +
					"{                                                                                    " +
					"if(box[i])                                                                           " +
					"box[i].style.display='none';                                                         " +
					"}                                                                                    " +
					"}                                                                                    " +



					"if(document.getElementsByClassName('butt').length>0)                                 " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('butt');                                     " +
					"for(var i = 0;i<(box.length);i++)                                                    " +
					"{                                                                                    " +
					"if(box[i])                                                                           " +
					"box[i].style.display='none';                                                         " +
					"}                                                                                    " +
					"}                                                                                    " +



					"if(document.getElementsByClassName('Mvplay_nav')[0])                                 " +
					"document.getElementsByClassName('Mvplay_nav')[0].style.display='none';               " +
					"if(document.getElementsByClassName('Mvplay_getbutt')[0])                             " +
					"document.getElementsByClassName('Mvplay_getbutt')[0].style.display='none';           " +
					"if(document.getElementsByClassName('tokuwo')[0])                                     " +
					"document.getElementsByClassName('tokuwo')[0].style.display='none';                   " +
					"if(document.getElementsByClassName('Small')[0])                                      " +
					"document.getElementsByClassName('Small')[0].style.display='none';                    " +
					"if(document.getElementsByClassName('longaudiotopitemlast')[0])                       " +
					"document.getElementsByClassName('longaudiotopitemlast')[0].style.display='none';     " +

					"if(document.getElementsByClassName('model-out').length>0)                            " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('model-out');                                " +
					"for(var i = 0;i<(box.length);i++)                                                    " +
					"{                                                                                    " +
					"if(box[i])box[i].style.display='none';                                               " +
					"}                                                                                    " +
					"}                                                                                    " +

					"if(document.getElementsByClassName('nuxt-error').length>0)                           " +
					"{                                                                                    " +
					"var inner=document.getElementsByClassName('nuxt-error');                             " +
					"if(inner[0].getElementsByClassName('warp').length>0)                                 " +
					"{                                                                                    " +
					"var topb=inner[0].getElementsByClassName('warp');                                    " +
					"if(topb[0].getElementsByClassName('logo').length>0)                                  " +
					"{                                                                                    " +
					"var btn=topb[0].getElementsByClassName('logo');                                      " +
					"if(btn[0])btn[0].style.display='none';                                               " +
					"}                                                                                    " +
					"if(topb[0].getElementsByTagName('p').length>0)                                       " +
					"{                                                                                    " +
					"var btn1=topb[0].getElementsByTagName('p');                                          " +
					"if(btn1[0])btn1[0].innerHTML = '内容更新中，请返回界面';                             " +

					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +

					"if(document.getElementsByClassName('search_Result').length>0)                        " +
					"{                                                                                    " +
					"var box=document.getElementsByClassName('search_Result');                            " +
					"if(box[0].getElementsByClassName('searchListView').length>0)                         " +
					"{var sli=box[0].getElementsByClassName('searchListView');                            " +
					"for(var i = 0;i<(sli.length);i++)                                                    " +
					"{                                                                                    " +
					"if(sli[i].getElementsByClassName('view_text').length>0)                              " +
					"{                                                                                    " +
					"var coverbox=sli[i].getElementsByClassName('view_text');                             " +
					"if(coverbox[0].getElementsByClassName('small').length>0)                             " +
					"var cover=coverbox[0].getElementsByClassName('small');                               " +
					"if(cover[0].getElementsByClassName('vip').length>0)                                  " +
					"{                                                                                    " +
					"var locked=cover[0].getElementsByClassName('vip');                                   " +
					"if(locked[0])                                                                        " +
					"if(locked[0].style.display!='none')                                                  " +
					"if(sli[i]){sli[i].remove();                                                          " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +
					"}                                                                                    " +


					"}");
			view.loadUrl("javascript:setInterval(hideOther,100);");
		}

		if (url != null && (url.contains("m.diyring.cc"))){
			view.loadUrl("javascript:function hideOther() {" +


					"if(document.getElementsByClassName('nav-right-icon')[0])                                                                " +
					"document.getElementsByClassName('nav-right-icon')[0].style.display='none';   " +

					"if(document.getElementsByClassName('floating-btn')[0])                                                           " +
					"document.getElementsByClassName('floating-btn')[0].style.display='none';                                         " +

					"if(document.getElementById('mod_down_2'))                                                                        " +
					"document.getElementById('mod_down_2').style.display='none';                                                      " +

					"if(document.getElementById('mod_down_1'))                                                                        " +
					"document.getElementById('mod_down_1').style.display='none';                                            " +


					"if(document.getElementsByClassName('login-btn flex-not-shrink 0')[0])                                                           " +
					"document.getElementsByClassName('login-btn flex-not-shrink 0')[0].style.display='none';    " +


					"if(document.getElementsByClassName('login-btn flex-not-shrink').length>0)                                                       " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('login-btn flex-not-shrink');                                                           " +
					"for(var i = 0;i<(box.length);i++)                                                                                " +
					"{                                                                                                                " +
					"box[i].style.display='none';                                                                          " +
					"}                                                                                                                " +
					"} " +

					"if(document.getElementsByClassName('icon').length>0)                                                       " +
					"{                                                                                                                " +
					"var box=document.getElementsByClassName('icon');                                                           " +
					"for(var i = 0;i<(box.length);i++)                                                                                " +
					"{                                                                                                                " +
					"if(box[i])box[i].style.display='none';                                                                           " +
					"}                                                                                                                " +
					"} " +

					"}");
			view.loadUrl("javascript:setInterval(hideOther,100);");
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// 隐藏此 WebView
		fragment.webView.setVisibility(View.GONE);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// 拒绝无效证书
		handler.cancel();
	}
}

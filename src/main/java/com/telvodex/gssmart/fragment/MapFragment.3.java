package com.telvodex.gssmart.fragment;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.view.spinner.NiceSpinner;

public class MapFragment extends Fragment {


    int type = 1;
    private String url;
    private String nameType;
    int mapLogo = R.mipmap.logo;

    RelativeLayout relOpen;
    RelativeLayout relFold;
    NiceSpinner nsType;

    private void getSelectType(final String[] items, int img) {
        new AlertDialog.Builder(getActivity()).setTitle("选择具体类型")
                .setIcon(img)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nameType = items[which];
                        if (type == 1) {
                            if ("纠纷调处、污染事故防治".equals(items[which])) {
                                nsType.setSelectedIndex(0);
                                url = "http://203.0.113.10:18011/GuSuCun/TBHbJftc/find";
                                SearchMapData(nameType, url);
                            }

                        } else if (type == 2) {
                            if ("企业安全".equals(items[which])) {
                                nsType.setSelectedIndex(1);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find";
                                SearchMapData(nameType, url);
                            } else if ("商贸安全".equals(items[which])) {
                                nsType.setSelectedIndex(2);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find";
                                SearchMapData(nameType, url);
                            } else if ("民房安全".equals(items[which])) {
                                nsType.setSelectedIndex(3);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscMfaq/find";
                                SearchMapData(nameType, url);
                            } else if ("消防设施".equals(items[which])) {
                                nsType.setSelectedIndex(4);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find";
                                SearchMapData(nameType, url);
                            } else if ("微型消防站".equals(items[which])) {
                                nsType.setSelectedIndex(5);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscWxxfz/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 3) {
                            if ("散坟位置".equals(items[which])) {
                                nsType.setSelectedIndex(7);
                                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlSfgl/find";
                                SearchMapData(nameType, url);
                            } else if ("安置帮教".equals(items[which])) {
                                nsType.setSelectedIndex(6);
                                url = "http://203.0.113.10:18011/GuSuCun/TCZhzlAzbj/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 4) {
                            if ("消防设施".equals(items[which])) {
                                nsType.setSelectedIndex(8);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscXfss/find";
                                SearchMapData(nameType, url);
                            } else if ("卫生设施".equals(items[which])) {
                                nsType.setSelectedIndex(9);
                                url = "http://203.0.113.10:18011/GuSuCun/TCNccxWsss/find";
                                SearchMapData(nameType, url);
                            } else if ("垃圾分类".equals(items[which])) {
                                nsType.setSelectedIndex(10);
                                url = "http://203.0.113.10:18011/GuSuCun/TCNccxLjfl/find";
                                SearchMapData(nameType, url);
                            } else if ("渔政设施".equals(items[which])) {
                                nsType.setSelectedIndex(11);
                                url = "http://203.0.113.10:18011/GuSuCun/TCYzxxYzbt/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 5) {
                            if ("老年人".equals(items[which])) {
                                String[] ite = {"全部（60岁以上）", "80岁以上", "70~80岁", "60~70岁"};
                                mapLogo = R.mipmap.img_map_lnr;
                                getSelectDeepType(nameType, ite, mapLogo);
                                nsType.setSelectedIndex(12);
                            } else if ("婴儿".equals(items[which])) {
                                nsType.setSelectedIndex(13);
                                url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=0&age2=3";
                                SearchMapData(nameType, url);
                            } else if ("青年".equals(items[which])) {
                                nsType.setSelectedIndex(14);
                                String[] items = {"12~18岁", "19~30岁"};
                                mapLogo = R.mipmap.img_map_qsn;
                                getSelectDeepType(nameType, items, mapLogo);
                            } else if ("党员".equals(items[which])) {
                                Log.d("MapFragment", "onClick: --"+items[which]);
                                nsType.setSelectedIndex(16);
                                String[] ite = {"全部", "50年以上党龄", "30年以上党龄", "10年以上党龄", "0~10年党龄"};
                                mapLogo = R.mipmap.img_map_dy2;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("帮扶对象".equals(items[which])) {
                                String[] ite = {"残疾人", "低保户"};
                                mapLogo = R.mipmap.img_map_cjr;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("军人".equals(items[which])) {
                                String[] ite = {"现役军人", "退伍军人"};
                                mapLogo = R.mipmap.img_map_jr;
                                getSelectDeepType(nameType, ite, mapLogo);
                            } else if ("其他人员".equals(items[which])) {
                                String[] ite = {"民间厨师", "侨情人员"};
                                mapLogo = R.mipmap.img_map_cs;
                                getSelectDeepType(nameType, ite, mapLogo);
                            }
                        } else if (type == 6) {
                            if ("党员信息".equals(items[which])) {
                                nsType.setSelectedIndex(16);
                                url = "http://203.0.113.10:18011/GuSuCun/TADymember/find";
                                SearchMapData(nameType, url);
                            } else if ("党组织".equals(items[which])) {
                                nsType.setSelectedIndex(15);
                                url = "http://203.0.113.10:18011/GuSuCun/TADwZzgl/find";
                                SearchMapData(nameType, url);
                            } else if ("党建活动".equals(items[which])) {
                                nsType.setSelectedIndex(17);
                                url = "http://203.0.113.10:18011/GuSuCun/TADjActivity/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 7) {
                            if ("工业园区".equals(items[which])) {
                                nsType.setSelectedIndex(18);
                                url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find";
                                SearchMapData(nameType, url);
                            } else if ("厂房".equals(items[which])) {
                                nsType.setSelectedIndex(18);
                                url = "http://203.0.113.10:18011/GuSuCun/TCSzglZcglJyxglGyy/find";
                                SearchMapData(nameType, url);
                            } else if ("企业".equals(items[which])) {
                                nsType.setSelectedIndex(20);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscQyan/find";
                                SearchMapData(nameType, url);
                            } else if ("商贸区".equals(items[which])) {
                                nsType.setSelectedIndex(19);
                                url = "http://203.0.113.10:18011/GuSuCun/TCAqscSmaq/find";
                                SearchMapData(nameType, url);
                            }
                        } else if (type == 9) {
                            if ("监控".equals(items[which])) {
                                nsType.setSelectedIndex(28);
                                url = "http://203.0.113.10:18011/GuSuCun/TDJkgl/find";
                                SearchMapData(nameType, url);
                            } else if ("物联网设备".equals(items[which])) {
                                nsType.setSelectedIndex(21);
                                url = "http://203.0.113.10:18011/GuSuCun/TEWlw/find";
                                SearchMapData(nameType, url);
                            }
                        }
                        relOpen.setVisibility(View.GONE);
                        relFold.setVerticalGravity(Gravity.NO_GRAVITY);

                    }
                })
                .create().show();

    }

    private void getSelectDeepType(String typeName, final String[] items, int img) {
        new AlertDialog.Builder(getActivity()).setTitle("选择" + typeName + "分类")
                .setIcon(img)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("全部（60岁以上）".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=60&age2=150";
                            SearchMapData(nameType, url);
                        } else if ("80岁以上".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=80&age2=150";
                            SearchMapData(nameType, url);
                        } else if ("70~80岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=70&age2=80";
                            SearchMapData(nameType, url);
                        } else if ("60~70岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=60&age2=70";
                            SearchMapData(nameType, url);
                        } else if ("12~18岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=12&age2=18";
                            SearchMapData(nameType, url);
                        } else if ("19~30岁".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TEMember/findByAge?age1=19&age2=30";
                            SearchMapData(nameType, url);
                        } else if ("全部".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=0&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("50年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=50&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("30年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=30&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("10年以上党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=10&dl2=200";
                            SearchMapData(nameType, url);
                        } else if ("0~10年党龄".equals(items[which])) {
                            url = "http://203.0.113.10:18011/GuSuCun/TADymember/findByDL?dl1=0&dl2=10";
                            SearchMapData(nameType, url);
                        } else if ("残疾人".equals(items[which])) {
                            nsType.setSelectedIndex(22);
                            nameType = items[which];
                            url = "http://203.0.113.10:18011/GuSuCun/TCRkglCjjtCjr/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("低保户".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(23);
                            url = "http://203.0.113.10:18011/GuSuCun/TCRkglKnjtDb/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("现役军人".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(24);
                            url = "http://203.0.113.10:18011/GuSuCun/TAJrXianyi/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("退伍军人".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(25);
                            url = "http://203.0.113.10:18011/GuSuCun/TAJrTuiwu/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("民间厨师".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(26);
                            url = "http://203.0.113.10:18011/GuSuCun/TBSpaqChushi/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        } else if ("侨情人员".equals(items[which])) {
                            nameType = items[which];
                            nsType.setSelectedIndex(27);
                            url = "http://203.0.113.10:18011/GuSuCun/TATzdxQqdj/findall?currPage=0&pageSize=2000";
                            SearchMapData(nameType, url);
                        }
                        relOpen.setVisibility(View.GONE);
                        relFold.setVerticalGravity(Gravity.NO_GRAVITY);

                    }
                })
                .create().show();

    }

}

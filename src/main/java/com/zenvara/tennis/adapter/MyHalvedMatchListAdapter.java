/*
 * Shows a user's matches as list rows. getView fills a recycled or newly inflated row from one
 * MineMatchSearchVosBean and picks the status label, visible buttons and click targets from the
 * bean's match state and, when not in release mode, also its order state. The isRelease flag,
 * fixed at construction, picks between two behaviours: created matches, which get a management
 * button, and signed-up matches, which also show a price. Every click goes to one
 * OnActionOrderListener set through setOnActionOrderListener. Each handler checks that listener
 * for null when clicked, so it can be set after rows already exist.
 */
package com.zenvara.tennis.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.widget.NoScrollListView;

import java.util.List;

public class MyHalvedMatchListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MineMatchSearchVosBean> list = null;
    private int selectPosition = -1;

    /**
     * The default of true is always overwritten by the constructor argument.
     */
    private boolean isRelease = true;

    /**
     * Keeps the caller's list reference as given, so a caller that changes the list afterwards
     * must notify the adapter itself.
     */
    public MyHalvedMatchListAdapter(Context mContext, List<MineMatchSearchVosBean> list, boolean isRelease) {
        this.mContext = mContext;
        this.list = list;
        this.isRelease = isRelease;
    }

    public void setOnActionOrderListener(OnActionOrderListener onActionOrderListener) {
        this.onActionOrderListener = onActionOrderListener;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot rather than the match when the
        // list changes.
        return position;
    }
    /**
     * Package-private and null until setOnActionOrderListener is called; click handlers read it at
     * click time rather than at bind time.
     */
    OnActionOrderListener onActionOrderListener;
    /**
     * One callback per row action. Each receives the bean of the row that was clicked, and no
     * callback carries a position.
     */
    public interface OnActionOrderListener {
        void onViewListener(MineMatchSearchVosBean bean);

        void onPayListener(MineMatchSearchVosBean bean);

        void onCancleListener(MineMatchSearchVosBean bean);

        void onDetailsListener(MineMatchSearchVosBean bean);

        void onManagerListener(MineMatchSearchVosBean bean);

        void onDelListener(MineMatchSearchVosBean bean);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Declared final so the anonymous click listeners set below capture this row's bean, not
        // whatever bean the recycled view showed before.
        final MineMatchSearchVosBean item = list.get(position);
        final ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the root layout params in the XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_halvedmatch, null);

            vh.tvMatchId = (TextView) view.findViewById(R.id.tvMatchId);
            vh.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            vh.tvState = (TextView) view.findViewById(R.id.tvState);
            vh.listView = (NoScrollListView) view
                    .findViewById(R.id.lvChildOrder);
            vh.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            vh.btnPay = (Button) view.findViewById(R.id.btnPay);
            vh.btnCancel = (Button) view.findViewById(R.id.btnCancel);
            vh.rlBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
            vh.rlMatch = view.findViewById(R.id.rlMatch);
            vh.tvName = (TextView) view.findViewById(R.id.tvName);
            vh.tvType = (TextView) view.findViewById(R.id.tvType);
            vh.tvTime = (TextView) view.findViewById(R.id.tvTime);
            vh.llPrice = view.findViewById(R.id.llPrice);
            vh.llParent = view.findViewById(R.id.llParent);
            // Scaling runs only when a row is first inflated, so a recycled row is not scaled a
            // second time.
            ESViewUtil.scaleContentView(vh.llParent);


            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tvMatchId.setText(item.getSn());
        vh.tvName.setText(item.getAddress());
        // Integer.parseInt throws NumberFormatException if the project type is null or not
        // numeric. For example, "2" becomes 2 before it is passed to getMatchCategory.
        vh.tvType.setText(item.getTitle() + " - " + DisplayUtil.Transform.getMatchCategory(Integer.parseInt(item.getProjectType())));

        vh.tvTime.setText(item.getDateTime());
        int matchState = item.getMatchState();
        int matchOrderState = item.getMatchOrderState();
        // Rows are recycled, so both buttons and the price block are hidden first and each branch
        // below turns on only what it needs. For example, a row that last showed the pay button
        // and is reused for match state 5 ends up showing only the cancel button.
        resetState(vh);
        // Release mode: tapping the match area always opens details, and rlBottom gets no listener
        // in this branch.
        if (isRelease) {
            vh.ivIcon.setBackgroundResource(R.drawable.ic_match_creat);
            vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionOrderListener != null) {
                        onActionOrderListener.onDetailsListener(item);
                    }
                }
            });
            // States 1 to 4 all show the pay button wired to onManagerListener, state 5 shows the
            // cancel button wired to onDelListener, and state 6 relabels the pay button but still
            // calls onManagerListener. Any other value sets no label, so tvState keeps the text of
            // the row that was recycled.
            switch (matchState) {

                case 1:
                    vh.tvState.setText("报名中");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    break;
                case 2:
                    vh.tvState.setText("筹备中");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    break;
                case 3:
                    vh.tvState.setText("进行中");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    break;
                case 4:
                    vh.tvState.setText("决战中");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    break;
                case 5:
                    vh.tvState.setText("未成功");
                    // Here the delete action uses the cancel button, and the pay button stays
                    // hidden by resetState.
                    vh.btnCancel.setVisibility(View.VISIBLE);
                    vh.btnCancel.setText("删除记录");
                    vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDelListener(item);
                            }
                        }
                    });

                    break;
                case 6:
                    vh.tvState.setText("已结束");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("查看记录");
                    // Even with the different label, this click goes to onManagerListener and not
                    // onDetailsListener.
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    break;
            }
        } else {
            // Signed-up mode: a different icon, a visible price, and behaviour driven by both the
            // match state and the order state.
            vh.ivIcon.setBackgroundResource(R.drawable.ic_match_baoming);

            vh.llPrice.setVisibility(View.VISIBLE);
            // The currency sign comes from the HTML entity and the price is turned into a string
            // with + "". For example, a price of 50.0 is passed on as "50.0", and its final text
            // depends on NumberUtil.subZeroAndDot.
            vh.tvPrice.setText(Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot(item.getPrice() + ""));

            switch (matchState) {

                case 1:
                    vh.tvState.setText("报名中");
                    // Within match state 1, order state 1 means payment is pending and order state
                    // 2 means the user is signed up. Any other order state keeps the label set
                    // just above and sets no buttons or listeners here. Order state 3 is handled
                    // after the outer switch.
                    switch (matchOrderState) {
                        case 1:
                            // Replaces the match-state label set just above, so the order state
                            // decides the label text.
                            vh.tvState.setText("待付款");
                            vh.btnPay.setVisibility(View.VISIBLE);
                            vh.btnPay.setText("立即支付");
                            vh.btnPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onPayListener(item);
                                    }
                                }
                            });
                            vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onViewListener(item);
                                    }
                                }
                            });
                            vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onDetailsListener(item);
                                    }
                                }
                            });

                            break;
                        case 2:
                            // Replaces the pay button with a cancel button that calls
                            // onCancleListener.
                            vh.tvState.setText("已报名");
                            vh.btnPay.setVisibility(View.GONE);
                            vh.btnCancel.setText("取消报名");
                            vh.btnCancel.setVisibility(View.VISIBLE);
                            vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onCancleListener(item);
                                    }
                                }
                            });
                            vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onViewListener(item);
                                    }
                                }
                            });
                            vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (onActionOrderListener != null) {
                                        onActionOrderListener.onDetailsListener(item);
                                    }
                                }
                            });
                            break;
                    }
                    break;
                case 2:
                    // In this state the pay button stays hidden, so no action button appears.
                    vh.tvState.setText("筹备中");
                    vh.btnPay.setVisibility(View.GONE);
                    vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onViewListener(item);
                            }
                        }
                    });
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDetailsListener(item);
                            }
                        }
                    });
                    break;
                case 3:
                    vh.tvState.setText("进行中");

                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onViewListener(item);
                            }
                        }
                    });
                    vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDetailsListener(item);
                            }
                        }
                    });
                    break;
                case 4:
                    vh.tvState.setText("决战中");
                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("管理比赛");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onViewListener(item);
                            }
                        }
                    });
                    vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDetailsListener(item);
                            }
                        }
                    });
                    break;
                case 5:
                    vh.tvState.setText("未成功");

                    vh.btnCancel.setVisibility(View.VISIBLE);
                    // When the order state is 3, the cancel label is left for the block after the
                    // switch to set.
                    if (matchOrderState != 3) {
                        vh.btnCancel.setText("删除记录");
                    }
                    vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDelListener(item);
                            }
                        }
                    });
                    vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onViewListener(item);
                            }
                        }
                    });
                    vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDetailsListener(item);
                            }
                        }
                    });

                    break;
                case 6:
                    vh.tvState.setText("已结束");

                    vh.btnPay.setVisibility(View.VISIBLE);
                    vh.btnPay.setText("查看记录");
                    vh.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onManagerListener(item);
                            }
                        }
                    });
                    vh.rlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onViewListener(item);
                            }
                        }
                    });
                    vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onActionOrderListener != null) {
                                onActionOrderListener.onDetailsListener(item);
                            }
                        }
                    });

                    break;

            }
            // Runs after the match-state switch, so order state 3 overrides that switch's buttons
            // for every match state. For example, match state 3 with order state 3 first shows the
            // management button, and this block then hides it and shows delete instead. rlBottom
            // keeps whatever listener the switch set.
            if(matchOrderState==3){
                vh.btnPay.setVisibility(View.GONE);
                vh.btnCancel.setVisibility(View.VISIBLE);
                vh.btnCancel.setText("删除记录");
                vh.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null) {
                            onActionOrderListener.onDelListener(item);
                        }
                    }
                });
                vh.rlMatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionOrderListener != null) {
                            onActionOrderListener.onDetailsListener(item);
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * Resets visibility only. Text and click listeners stay as they were until the branches in
     * getView set them again.
     */
    private void resetState(ViewHolder vh) {
        vh.btnCancel.setVisibility(View.GONE);
        vh.btnPay.setVisibility(View.GONE);
        vh.llPrice.setVisibility(View.GONE);
    }

    /**
     * Caches the view lookups made once per inflated row so they can be reused through the view's
     * tag.
     */
    final static class ViewHolder {
        private TextView tvMatchId;
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
        private ImageView ivIcon;
        private TextView tvState;
        private NoScrollListView listView;
        private TextView tvPrice;
        private Button btnPay;
        private Button btnCancel;
        private RelativeLayout rlBottom;
        private RelativeLayout rlMatch;
        private LinearLayout llPrice;

        private LinearLayout llParent;

    }

}

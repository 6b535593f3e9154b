/*
 * Maps each listed screen class to a prebuilt array of its EventBus handler methods.
 * createSubscribersFor compares the class by identity against each entry in turn. It returns, for
 * each handler, the method name, the event type it takes and its thread mode. Every entry uses
 * ThreadMode.MainThread, and the last two arguments are always 0 and false. Unlisted classes get
 * null. Handler names are plain strings, so renaming a handler or changing its parameter type
 * needs the matching entry here changed too.
 */
package de.greenrobot.event;

import com.zalnemex.backstage.module.home.campus_voice.view.SchoolSoundActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionFragment;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsStatisticsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.AllocationWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.BuyDeliverWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.DirectDeliverWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.event.BuyerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SearchBuyerActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.fragment.SearchbuyerResultFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.HistoryTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.SelectTagEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SearchPrividerActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.BuyWareHoursingFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.DirectWareHoursingFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment.SearchPrividerResultFragment;
import com.zalnemex.backstage.module.home.home.view.HomeFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.common.bean.MyEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin.RepairDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.RepairManDetailNewActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairDealNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairProgressNewFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairQuestionWorkOrderFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.RepairStayAssignFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManCatchOrderFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManDealFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManPogressFragment;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.RepairManWaitDealFragment;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivity;
import com.zalnemex.backstage.module.home.search.ui.activity.SearchActivityNew;

/**
 * Package-private subclass of SubscriberIndex that overrides createSubscribersFor.
 */
class GeneratedSubscriberIndex extends SubscriberIndex {

    /**
     * A chain of if checks with no else; order does not matter, because each of the 28 classes
     * appears once and a match returns at once. Eighteen classes take JSJEvent, so one posted
     * JSJEvent can reach all of them that are registered.
     */
    @Override
    SubscriberMethod[] createSubscribersFor(Class<?> subscriberClass) {
        // RepairManWaitDealFragment handles JSJEvent in selectItemRefresh, a method name shared by
        // nine classes here.
        if (subscriberClass == RepairManWaitDealFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchBuyerActivity gets HistoryTagEvent through historyTagThread;
        // SearchPrividerActivity is the only other HistoryTagEvent subscriber.
        if (subscriberClass == SearchBuyerActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "historyTagThread", HistoryTagEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairManActivity takes JSJEvent in setViewPagerItem, the handler name also used by
        // RepairManDetailNewActivity and RepairDetailNewActivity.
        if (subscriberClass == RepairManActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setViewPagerItem", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairQuestionWorkOrderFragment refreshes on JSJEvent through selectItemRefresh.
        if (subscriberClass == RepairQuestionWorkOrderFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // MaterialsRequisitionFragment sends JSJEvent to selectItemRefresh;
        // MaterialsStatisticsActivity has the same entry, so one event reaches both when they are
        // registered.
        if (subscriberClass == MaterialsRequisitionFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairManPogressFragment subscribes selectItemRefresh to JSJEvent on the main thread.
        if (subscriberClass == RepairManPogressFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairProgressNewFragment's string must match the declared handler name exactly:
        // selectItemRefresh, taking JSJEvent.
        if (subscriberClass == RepairProgressNewFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairActivity routes JSJEvent to dealEvenBus, a name no other entry uses.
        if (subscriberClass == RepairActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "dealEvenBus", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // Two handlers here: setRepairRecord receives any posted String, and setViewPagerItem
        // receives JSJEvent. The array order follows this listing.
        if (subscriberClass == RepairManDetailNewActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setRepairRecord", String.class, ThreadMode.MainThread, 0, false),
                createSubscriberMethod(subscriberClass, "setViewPagerItem", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchPrividerResultFragment takes SelectTagEvent in refreshResult, mirroring
        // SearchbuyerResultFragment's entry.
        if (subscriberClass == SearchPrividerResultFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "refreshResult", SelectTagEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairDealNewFragment uses selectItemRefresh for JSJEvent, like most of the repair list
        // fragments.
        if (subscriberClass == RepairDealNewFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchPrividerActivity pairs historyTagThread with HistoryTagEvent, the same as
        // SearchBuyerActivity.
        if (subscriberClass == SearchPrividerActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "historyTagThread", HistoryTagEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairDetailNewActivity lists only setViewPagerItem for JSJEvent, unlike
        // RepairManDetailNewActivity, which also takes String.
        if (subscriberClass == RepairDetailNewActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setViewPagerItem", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairManCatchOrderFragment gets selectItemRefresh for JSJEvent.
        if (subscriberClass == RepairManCatchOrderFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // Takes both PrividerEvent through onPrividerThread and BuyerEvent through onBuyerthread,
        // the same pair as DirectDeliverWareHourseFragment.
        if (subscriberClass == DirectWareHoursingFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onPrividerThread", PrividerEvent.class, ThreadMode.MainThread, 0, false),
                createSubscriberMethod(subscriberClass, "onBuyerthread", BuyerEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchActivity names its JSJEvent handler onEventMainThread; SearchActivityNew has an
        // identical entry.
        if (subscriberClass == SearchActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onEventMainThread", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // MaterialsStatisticsActivity receives JSJEvent in selectItemRefresh.
        if (subscriberClass == MaterialsStatisticsActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchbuyerResultFragment handles SelectTagEvent in refreshResult; the two result
        // fragments are the only SelectTagEvent subscribers.
        if (subscriberClass == SearchbuyerResultFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "refreshResult", SelectTagEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SchoolSoundActivity is the only class subscribing to MyEvent, which it handles in
        // setRefreshItem.
        if (subscriberClass == SchoolSoundActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setRefreshItem", MyEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // BuyWareHoursingFragment takes PrividerEvent through onPrividerThread but has no
        // BuyerEvent handler.
        if (subscriberClass == BuyWareHoursingFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onPrividerThread", PrividerEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairStayAssignFragment handles JSJEvent in dealEvent rather than selectItemRefresh.
        if (subscriberClass == RepairStayAssignFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "dealEvent", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // RepairManDealFragment uses selectItemRefresh with JSJEvent, the last of the nine uses of
        // that name.
        if (subscriberClass == RepairManDealFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "selectItemRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // SearchActivityNew mirrors SearchActivity: onEventMainThread receives JSJEvent.
        if (subscriberClass == SearchActivityNew.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onEventMainThread", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // AllocationWareHourseFragment receives PrividerEvent in onPrividerThread; five classes
        // share that handler.
        if (subscriberClass == AllocationWareHourseFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onPrividerThread", PrividerEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // BuyDeliverWareHourseFragment likewise takes only PrividerEvent, through
        // onPrividerThread.
        if (subscriberClass == BuyDeliverWareHourseFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onPrividerThread", PrividerEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // HomeFragment handles JSJEvent in setRefresh, so JSJEvent posts also reach it when it is
        // registered.
        if (subscriberClass == HomeFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setRefresh", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // DealSubMitActivity takes JSJEvent in setDialogView.
        if (subscriberClass == DealSubMitActivity.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "setDialogView", JSJEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // Subscribes to both PrividerEvent and BuyerEvent; it is one of the two classes taking
        // both.
        if (subscriberClass == DirectDeliverWareHourseFragment.class) {
            return new SubscriberMethod[] {
                createSubscriberMethod(subscriberClass, "onPrividerThread", PrividerEvent.class, ThreadMode.MainThread, 0, false),
                createSubscriberMethod(subscriberClass, "onBuyerthread", BuyerEvent.class, ThreadMode.MainThread, 0, false),
            };
        }

        // Reached when no listed class matched. Subclasses of listed classes also land here,
        // because the checks compare Class objects with ==.
        return null;
    }

}

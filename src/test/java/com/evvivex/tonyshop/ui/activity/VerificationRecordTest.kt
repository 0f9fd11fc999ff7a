/*
 * Tests the charge-off record screen, reached from the workbench, and the view model behind it.
 * The top-level AppHost extensions pick days in the date popup, count a list's items and read a
 * row's text after scrolling it into view. The tests seed used coupons in the backend. Paging is
 * tested by calling the view model directly and waiting for each new LiveData value.
 */
package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.AppTest
import com.evvivex.tonyshop.host.AppHost
import com.evvivex.tonyshop.host.Backend
import com.evvivex.tonyshop.host.Backend.DEMO_PHONE
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** In the open date popup: taps each day in the month grid, then confirms. */
fun AppHost.pickDays(vararg days: LocalDate): AppHost {
    days.forEach { tapDay(it) }
    return tap("tv_verify")
}

/**
 * Counts all the adapter's items, not only those on screen; it throws if the view has no adapter.
 */
fun AppHost.listSize(id: String) = (view(id) as RecyclerView).adapter!!.itemCount

/** The text of [child] in item [pos] of list [id], scrolled into view. */
fun AppHost.itemText(id: String, pos: Int, child: String): String {
    (view(id) as RecyclerView).scrollToPosition(pos)
    // The short settle lets the RecyclerView lay out the scrolled-to row before its text is looked
    // up.
    return settle(100).text("$id@$pos/$child")
}

class VerificationRecordTest : AppTest() {
    /**
     * Read once when the instance is built, so every date in a test comes from the same day.
     */
    private val today = LocalDate.now()

    @Test
    fun recordsListTodaysVerifications() {
        // Only the two coupons added here count, even though the backend also holds a charge-off
        // from yesterday (see recordsDateRange), so the default filter covers today alone.
        val codes = Backend.addCoupons(DEMO_PHONE, 2, used = true).map { it.code }
        workbench().tap("tv_hexjl")
        assertTrue(host.screen(), host.waitFor { it.isOn<HexjlActivity>() && it.find("rv_records@0") != null })
        assertEquals("共核销2张券", host.text("tv_total"))
        // The codes are compared as sets, so the order of the rows doesn't matter.
        assertEquals(codes.toSet(), (0..1).map { host.itemText("rv_records", it, "tv_quan_code") }.toSet())
        // A range before: the first two days of last month.
        val before = today.minusMonths(1).withDayOfMonth(1)
        // Two days early last month hold no charge-offs, so the empty view shows; the filter then
        // shows both days in LocalDate's ISO form joined by " - ".
        host.tap("tv_date_filter").pickDays(before, before.plusDays(1))
        assertTrue(host.screen(), host.waitFor { it.find("ll_empty") != null })
        assertEquals("$before - ${before.plusDays(1)}", host.text("tv_date_filter"))
    }

    @Test
    fun recordsDateRange() {
        Backend.addCoupons(DEMO_PHONE, 2, used = true)
        // The oldest used coupon by usedAt, with a null usedAt sorting last through
        // Long.MAX_VALUE.
        val old = Backend.coupons(DEMO_PHONE).minBy { it.usedAt ?: Long.MAX_VALUE }
        workbench().tap("tv_hexjl")
        // One day picked: start and end are that day (the seeded charge-off of yesterday).
        host.tap("tv_date_filter").pickDays(today.minusDays(1))
        assertTrue(host.screen(), host.waitFor { it.text("tv_total") == "共核销1张券" })
        assertEquals(old.code, host.text("rv_records@0/tv_quan_code"))
        // A range takes both end days whole.
        host.tap("tv_date_filter").pickDays(today.minusDays(1), today)
        // Yesterday's one plus today's two gives three.
        assertTrue(host.screen(), host.waitFor { it.text("tv_total") == "共核销3张券" })
    }

    @Test
    fun recordsPageEnd() {
        Backend.addCoupons(DEMO_PHONE, 24, used = true)
        workbench()
        // Built directly instead of taken from a screen; workbench() just before it has already
        // signed in.
        val vm = RequestStoreIncomeViewModel()
        // Midnight today in the default zone, in epoch millis, used as both the start and the end.
        val day = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val pages = (1..3).map { n ->
            val last = vm.storeVerificationRecordResponse.value
            // true on the first call starts from page one; later calls fetch the next page.
            vm.storeVerificationRecord(day, day, n == 1)
            // Checked by identity, since each response puts a new object into the LiveData.
            assertTrue(host.waitFor { vm.storeVerificationRecordResponse.value !== last })
            vm.storeVerificationRecordResponse.value!!
        }
        // 24 records in pages of 20 give 20, then 4, then an empty third page; hasMore is true
        // only on the first, and isListEmpty stays false even for the empty third page.
        assertEquals(listOf(20, 4, 0), pages.map { it.listData.size })
        assertEquals(listOf(true, false, false), pages.map { it.hasMore })
        assertEquals(listOf(false, false, false), pages.map { it.isListEmpty })
        // 24 distinct codes over all pages: no record comes back twice.
        assertEquals(24, pages.flatMap { p -> p.listData.map { it.code } }.toSet().size)
    }
}

/*
 * Starts every dashboard section load inside a supervisor scope, then awaits each result in a
 * fixed order and writes it into a caller-owned Ref.BooleanRef, so the caller reads all ten flags
 * after this function returns. Because the scope is a supervisor, one section throwing does not
 * cancel its siblings.
 */
package com.elverel.app.ui.dashboard.company.companyDetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlin.jvm.internal.Ref

/**
 * Loads all 10 dashboard sections in parallel and awaits them in order.
 * Each section's Boolean result is stored in its flag; a section that fails stores false.
 */
internal suspend fun CoroutineScope.loadDashboardSections(
    fragment: CompanyDashboardFragment,
    savedFile: Ref.BooleanRef,
    savedThumb: Ref.BooleanRef,
    savedCard: Ref.BooleanRef,
    savedIntent: Ref.BooleanRef,
    savedNotable: Ref.BooleanRef,
    savedStaff: Ref.BooleanRef,
    savedStockChart: Ref.BooleanRef,
    savedExecutives: Ref.BooleanRef,
    savedVideo: Ref.BooleanRef,
    savedSwot: Ref.BooleanRef
) = supervisorScope {
    // Each async child starts as soon as it is created, so the awaits below collect results from
    // work that is already running.
    val fileDeferred = async { fragment.fileDeferred() }
    val thumbDeferred = thumbDeferred(fragment)
    val cardDeferred = async { fragment.cardDeferred() }
    val intentDeferred = async { fragment.intentDeferred() }
    val notableDeferred = notableDeferred(fragment)
    val staffDeferred = async { fragment.companyStaffDeferred() }
    val stockChartDeferred = stockChartDeferred(fragment)
    val executivesDeferred = async { fragment.executivesDeferred() }
    val videoDeferred = videoDeferred(fragment)
    val swotDeferred = swotDeferred(fragment)

    // await rethrows a failed child's exception; catching it here sets that section's flag to
    // false and lets the later awaits still run, so a failed file load does not leave the other
    // nine flags unset.
    savedFile.element = try { fileDeferred.await() } catch (_: Exception) { false }
    savedThumb.element = try { thumbDeferred.await() } catch (_: Exception) { false }
    savedCard.element = try { cardDeferred.await() } catch (_: Exception) { false }
    savedIntent.element = try { intentDeferred.await() } catch (_: Exception) { false }
    savedNotable.element = try { notableDeferred.await() } catch (_: Exception) { false }
    savedStaff.element = try { staffDeferred.await() } catch (_: Exception) { false }
    savedStockChart.element = try { stockChartDeferred.await() } catch (_: Exception) { false }
    savedExecutives.element = try { executivesDeferred.await() } catch (_: Exception) { false }
    savedVideo.element = try { videoDeferred.await() } catch (_: Exception) { false }
    savedSwot.element = try { swotDeferred.await() } catch (_: Exception) { false }
}

/*
 * Like BatteryHistoryRepo, passes the injected database to BaseRepo and nothing more.
 */
package trp.kpl.a8.data.repository

import javax.inject.Inject
import trp.kpl.a8.base.BaseRepo
import trp.kpl.a8.data.local.AppDatabase

class BatteryHistoryReportRepo @Inject constructor(override val database: AppDatabase) : BaseRepo()

/*
 * Models that Gson fills from server JSON by property name. None has a renaming annotation, so
 * each name must equal its JSON key, and nearly every property is nullable so an absent key leaves
 * null.
 */
package com.example.dangerouscargodriver.bean

class CompanyContactModel(val name: String?, val phone: String?)

class KeyValueModel(val key: String?, val value: Int)

class AddAppointSgBean

class OrderListBean(val base_info: BaseInfo?, val carrier_info: CarrierInfo?) {
    class BaseInfo(val order_id: Int, val sg_name: String?, val msds_id: String?, val order_remind_before_driving: Int?)
    class CarrierInfo(val tid: String?, val is_submit_check_driving: Int?)
}

class UserInfo(val baseInfo: BaseInfo?, val roleInfo: RoleInfo?, val settled: Settled?, val walletStatus: Int?, val dingStatus: Int?) {
    class BaseInfo(val phone: String?)
    class RoleInfo(val truck: Truck?, val company: Company?)
    class Truck(val tid: String?)
    class Company(val coId: String?)
    class Settled(val auditStatus: String?)
}

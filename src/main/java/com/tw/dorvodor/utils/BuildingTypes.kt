/*
 * Holds fixed upper-case strings naming building categories in one singleton object, so callers
 * share one name instead of repeating each literal. Several values contain spaces, dots or an
 * ampersand, so any comparison against them has to match the text exactly.
 */
package com.tw.dorvodor.utils

object BuildingTypes {
    val SHOP = "SHOP"
    val PANCHAYAT_BHAWAN = "PANCHAYAT BHAWAN"
    val POST_OFFICE = "POST OFFICE"
    val RESIDENTIAL = "RESIDENTIAL"
    val RELIGIOUS_BUILDING = "RELIGIOUS BUILDING"
    val GOVT_SCHOOL = "GOVT. SCHOOL"
    val PRIVATE_SCHOOL = "PVT SCHOOL"
    val PHC = "PHC"
    val CHC = "CHC"
    val SUB_CENTRE = "SUB CENTRE"
    val AWC = "AWC"
    val VETERINARY_HOSPITAL = "VENTERINERY HOSPITAL"
    val URBAN_VILLAGES = "URBAN VILLAGES"
    val RWAs = "RWAs"
    val MARKET_PLACES = "MARKET PLACES"
    val ELECTRIC_STATION = "ELECTRICITY STATION"
    val SOLAR_PLANT = "SOLAR PLANT"
    val PUBLIC_TOILET = "PUBLIC TOILETS"
    val CATTLE_SHED = "CATTLE SHED"
    val HCLF_SHG = "HCLF SHG"
    val HCLF_FC = "HCLF FC"
    val HCLF_ALC = "HCLF ALC"
    val HCLF_AMCU = "HCLF AMCU"
    val SAMUDAY_KENDRA = "SAMUDAY KENDRA"
    val PETROL_PUMP = "PETROL PUMP"
    val CEMENTARY_BURIAL_GROUND = "CEMETERY & BURIAL GROUND"
    val PUBLIC_WATER_SUPPLY = "PUBLIC WATER SUPPLY"
    val POLICE_OFFICE = "POLICE OFFICE"
    val VACANT = "VACANT"
    val SAMUDAY = "SAMUDAY"
    val OHT = "OHT"
    val POND = "POND"
    val UNDER_CONSTRUCTION = "UNDER CONSTRUCTION"
    /**
     * Each entry is a plain val rather than const val, so it is read through the object's getter
     * instead of being inlined.
     */
    val OTHERS = "OTHERS"
}

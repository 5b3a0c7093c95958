/*
 * Holds fixed build details for the UI module as constants, and renders them once as a single
 * summary string.
 */
package dev.cybevex.quartz.manager.ui

case object BuildInfo {
  val name                                   = "quartz-manager-ui"
  val version                                = "0.9.1"
  val scalaVersion                           = "3.8.2"
  val sbtVersion                             = "1.11.7"
  val builtAtString                          = "2026-03-04 06:59:55.597+0000"
  val builtAtMillis                          = 1772607595597L
  /**
   * Built once as a val, listing all six fields as "key: value" pairs in declaration order.
   */
  override val toString: String = {
    "name: %s, version: %s, scalaVersion: %s, sbtVersion: %s, builtAtString: %s, builtAtMillis: %s".format(
      name,
      version,
      scalaVersion,
      sbtVersion,
      builtAtString,
      builtAtMillis
    )
  }
}

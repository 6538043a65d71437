/*
 * Decode stages of a frame request, from untouched through queued to decoded or failed.
 */
package com.tellevio.animation;

enum DecodeState {
    RunNone,
    RunInit,
    RunDecing,
    RunOk,
    RunErr,
}

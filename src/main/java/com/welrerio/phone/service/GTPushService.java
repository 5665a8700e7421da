/*
 * Subclasses the push SDK's PushService without adding any behaviour of its own.
 */
package com.welrerio.phone.service;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}

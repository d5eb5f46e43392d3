// Stands in for the platform's unique validation: the kind of validator that locks a key.
package com.lc.ibps.base.framework.validation.handler.impl;

public class UniqueHandlerValidation {
}

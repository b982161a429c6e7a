/*
 * Describes one module by a fixed host string and priority 0, and supplies a single module
 * application object for the module list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_common_ali_payModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // The entry is appended after the parent's setup has run, and each call to initList adds a
        // new instance.
        this.moduleAppList.add(
                new com.xiaojinzi.module.common.ali.pay.AlipayModuleApplication()
        );
    }

    @Override
    public String getHost() {
        return "module_common_ali_pay";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

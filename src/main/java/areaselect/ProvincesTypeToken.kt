package areaselect

import com.google.gson.reflect.TypeToken
import com.hh.emo.user.module.area_select.domain.ProvincesDTO

/**
 * 从文件中读取 ArrayList<ProvincesDTO> 类型的 TypeToken 子类
 */
class ProvincesTypeToken : TypeToken<ArrayList<ProvincesDTO>>()
